/*
 * Runs after the task that yields the device id. Method a builds the login field map with
 * processLogin and passes it, together with the "/user/login" path and User.class, to api.b, then
 * returns the task from that call. The auth method and the extras are fixed at construction.
 */
package partner.api.tasks;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import com.anchorfree.bolts.Continuation;
import com.anchorfree.bolts.Task;
import com.anchorfree.partner.api.auth.AuthMethod;
import com.anchorfree.partner.api.impl.PartnerApiImpl;
import com.anchorfree.partner.api.response.User;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * Turns the device id from CarrierRequestCallable into a login request for the auth method.
 */
public final class LoginContinuation implements Continuation<Object, Task<User>> {
    public final PartnerApiImpl api;
    public final AuthMethod authMethod;
    public final Bundle extras;

    public LoginContinuation(PartnerApiImpl api, AuthMethod authMethod, Bundle extras) {
        this.api = api;
        this.authMethod = authMethod;
        this.extras = extras;
    }

    @Override
    public Task<User> a(Task<Object> task) {
        // A null device id throws NullPointerException before any request is sent.
        return api.b("/user/login", processLogin(String.valueOf(Objects.requireNonNull(task.l()))), User.class);
    }

    /**
     * A HashMap keeps one value per key and no order, so the last put of a key wins.
     */
    private Map<String, String> processLogin(String deviceId) {
        Map<String, String> data = new HashMap<>();
        data.put("auth_method", authMethod.a);
        // The anonymous login sends no token.
        if (!TextUtils.isEmpty(authMethod.b)) {
            data.put("access_token", authMethod.b);
        }
        data.put("device_id", deviceId);
        data.put("device_type", "android");
        // Build.MODEL is the model name that the platform reports for the device.
        data.put("device_name", Build.MODEL);
        data.put("app_version", api.f);
        data.put("sdk_version", api.g);
        // Extras go in last, so an extra with the same key replaces a fixed field.
        for (String key : extras.keySet()) {
            // Every extra is sent as text: an Integer 5 becomes "5", and a null value becomes
            // "null".
            data.put(key, String.valueOf(extras.get(key)));
        }
        return data;
    }
}
