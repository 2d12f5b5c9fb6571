/*
 * Continues an access-token task by requesting "/user/remoteConfig" with the token, carrier id and
 * the fixed device type "android". It uses api.a.d directly rather than api.b. It bridges that
 * callback-style call into a Task through a TaskCompletionSource.
 */
package partner.api.tasks;

import com.anchorfree.bolts.Continuation;
import com.anchorfree.bolts.Task;
import com.anchorfree.bolts.TaskCompletionSource;
import com.anchorfree.partner.api.impl.PartnerApiImpl;
import com.anchorfree.vpnsdk.UrlRotatorImpl;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public final class RemoteConfigContinuation implements Continuation<String, Task<String>> {

    public final PartnerApiImpl api;

    public RemoteConfigContinuation(PartnerApiImpl api) {
        this.api = api;
    }

    @Override
    public Task<String> a(Task<String> task) {
        Map<String, String> data = new HashMap<>();
        data.put("access_token", Objects.requireNonNull(task.l()));
        data.put("carrier_id", api.c.getCarrierId());
        data.put("device_type", "android");

        final TaskCompletionSource<String> result = new TaskCompletionSource<>();
        // The base URL is read once and passed both to the call and to the callback, so both refer
        // to the same rotated URL.
        String baseUrl = ((UrlRotatorImpl) api.h).c();
        api.a.d(baseUrl, "/user/remoteConfig", data,
                new PartnerApiImpl.TaskApiCallback<>(api.h, baseUrl, result, null));

        // The returned task completes only when TaskApiCallback sets a result or error on the
        // completion source.
        return result.a;
    }
}
