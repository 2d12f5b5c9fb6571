/*
 * Continues an access-token task by posting to "/user/provide" to obtain Credentials. The
 * parameters come from the CredentialsRequest and the api's app and SDK versions. While building
 * them, it calls storage.d() on the api's credentials storage.
 */
package partner.api.tasks;

import android.text.TextUtils;

import com.anchorfree.bolts.Continuation;
import com.anchorfree.bolts.Task;
import com.anchorfree.partner.api.data.CredentialsRequest;
import com.anchorfree.partner.api.impl.PartnerApiImpl;
import com.anchorfree.partner.api.response.Credentials;
import com.anchorfree.sdk.CredentialsStorage;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public final class ProvideCredentialsContinuation implements Continuation<String, Task<Credentials>> {

    public final PartnerApiImpl api;
    public final CredentialsRequest request;

    public ProvideCredentialsContinuation(PartnerApiImpl api, CredentialsRequest request) {
        this.api = api;
        this.request = request;
    }

    @Override
    public Task<Credentials> a(Task<String> task) {
        return api.b("/user/provide", processToken(request, Objects.requireNonNull(task.l())),
                Credentials.class);
    }

    private Map<String, String> processToken(CredentialsRequest request,
                                             String access_token) {
        Map<String, String> data = new HashMap<>();
        data.put("access_token", access_token);
        // The "ipaddr" flag is always sent as the string "true".
        data.put("ipaddr", Boolean.toString(true));

        String country = request.b();
        // The country is optional. A null or empty country leaves the key out entirely rather than
        // sending an empty value.
        if (!TextUtils.isEmpty(country)) {
            data.put("country", country);
        }

        String connection_type = request.a().g;
        data.put("type", connection_type);
        data.put("app_version", api.f);
        data.put("sdk_version", api.g);
        Map<String, String> extras = request.d;
        // Extras are added after the fixed keys, so an extra named, for example, "type" or
        // "access_token" replaces the earlier value. Null or empty extra values are skipped.
        for (String key : extras.keySet()) {
            String val = extras.get(key);
            if (!TextUtils.isEmpty(val)) {
                data.put(key, val);
            }
        }

        // This is added after the extras, so a non-empty private group wins over an extras entry
        // with the same key.
        String privateGroup = request.c();
        if (!TextUtils.isEmpty(privateGroup)) {
            data.put("private_group", privateGroup);
        }
        ((CredentialsStorage) api.e).d();
        return data;
    }
}
