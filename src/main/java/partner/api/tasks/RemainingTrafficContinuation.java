/*
 * Continues an access-token task by requesting "/user/remainingTraffic" with the token as the only
 * parameter. The returned task yields RemainingTraffic.
 */
package partner.api.tasks;

import com.anchorfree.bolts.Continuation;
import com.anchorfree.bolts.Task;
import com.anchorfree.partner.api.impl.PartnerApiImpl;
import com.anchorfree.partner.api.response.RemainingTraffic;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public final class RemainingTrafficContinuation implements Continuation<String, Task<RemainingTraffic>> {

    public final PartnerApiImpl api;

    public RemainingTrafficContinuation(PartnerApiImpl api) {
        this.api = api;
    }

    @Override
    public Task<RemainingTraffic> a(Task<String> task) {
        // A null token result makes requireNonNull throw before any request is made.
        return api.b("/user/remainingTraffic", processToken(Objects.requireNonNull(task.l())),
                RemainingTraffic.class);
    }

    private Map<String, String> processToken(String access_token) {
        Map<String, String> data = new HashMap<>();
        data.put("access_token", access_token);
        return data;
    }

}
