/*
 * Checks cached credentials with the server before using them. A null cached value skips
 * verification and requests new credentials through api.c. Otherwise it posts the username and
 * password to "/user/verify". CredentialsPassthroughContinuation, run on api.j, maps success back
 * to the same credentials. RetryCredentialsContinuation, run on Task.b, then re-requests on
 * "INVALID" or "SERVER_UNAVAILABLE" errors.
 */
package partner.api.tasks;

import com.anchorfree.bolts.Continuation;
import com.anchorfree.bolts.Task;
import com.anchorfree.partner.api.data.CallbackData;
import com.anchorfree.partner.api.data.CredentialsRequest;
import com.anchorfree.partner.api.impl.PartnerApiImpl;
import com.anchorfree.partner.api.response.Credentials;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public final class VerifyCredentialsContinuation implements Continuation<Credentials, Task<Credentials>> {

    public final PartnerApiImpl api;
    public final CredentialsRequest request;

    public VerifyCredentialsContinuation(PartnerApiImpl api, CredentialsRequest request) {
        this.api = api;
        this.request = request;
    }

    @Override
    public Task<Credentials> a(Task<Credentials> task) {
        return task.l() != null
                ? api.b("/user/verify", processCredentials(task.l()), CallbackData.class)
                .e(new CredentialsPassthroughContinuation(task.l()), api.j, null)
                .g(new RetryCredentialsContinuation(api, request), Task.b, null)
                : api.c(request);
    }

    private Map<String, String> processCredentials(Credentials credentials) {
        Map<String, String> data = new HashMap<>();

        // Both fields must be non-null. requireNonNull throws otherwise, and the verify request is
        // never built.
        data.put("username", Objects.requireNonNull(credentials.h()));
        data.put("password", Objects.requireNonNull(credentials.f()));

        return data;
    }
}
