/*
 * Continues a task that produced an access token by requesting the "/user/countries" endpoint. The
 * token and the connection type go in as request parameters. The returned task yields an
 * AvailableCountries object.
 */
package partner.api.tasks;

import com.anchorfree.bolts.Continuation;
import com.anchorfree.bolts.Task;
import com.anchorfree.partner.api.data.ConnectionType;
import com.anchorfree.partner.api.impl.PartnerApiImpl;
import com.anchorfree.partner.api.response.AvailableCountries;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public final class AvailableCountriesContinuation implements Continuation<String, Task<AvailableCountries>> {

    public final PartnerApiImpl api;
    public final ConnectionType connectionType;

    public AvailableCountriesContinuation(PartnerApiImpl api, ConnectionType connectionType) {
        this.api = api;
        this.connectionType = connectionType;
    }

    @Override
    public Task<AvailableCountries> a(Task<String> task) {
        // The preceding task's result must be a non-null token. If it is null, requireNonNull
        // throws NullPointerException and no request is sent.
        return api.b("/user/countries",
                processRequest(Objects.requireNonNull(task.l()), connectionType),
                AvailableCountries.class);
    }

    /**
     * Builds the parameter map with exactly two entries: the token and the connection type's g
     * value under "type".
     */
    private Map<String, String> processRequest(String access_token, ConnectionType connectionType) {
        Map<String, String> data = new HashMap<>();
        data.put("access_token", access_token);
        data.put("type", connectionType.g);
        return data;
    }
}
