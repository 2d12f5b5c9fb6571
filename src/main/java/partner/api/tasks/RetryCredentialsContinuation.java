/*
 * Inspects a credentials task and either re-requests credentials through api.c or passes the
 * outcome along unchanged. A retry happens only for a RequestException whose code is "INVALID" or
 * "SERVER_UNAVAILABLE".
 */
package partner.api.tasks;

import com.anchorfree.bolts.Continuation;
import com.anchorfree.bolts.Task;
import com.anchorfree.partner.api.data.CredentialsRequest;
import com.anchorfree.partner.api.impl.PartnerApiImpl;
import com.anchorfree.partner.api.response.Credentials;
import com.anchorfree.partner.exceptions.RequestException;

public final class RetryCredentialsContinuation implements Continuation<Credentials, Task<Credentials>> {

    public final PartnerApiImpl api;
    public final CredentialsRequest request;

    public RetryCredentialsContinuation(PartnerApiImpl api, CredentialsRequest request) {
        this.api = api;
        this.request = request;
    }

    @Override
    public Task<Credentials> a(Task<Credentials> task) {
        // There are three outcomes. A retryable failure returns api.c(request). Any other failure
        // is rewrapped as a failed task. Success is rewrapped as a completed task with the same
        // value.
        return needRetry(task) ? api.c(request)
                : task.o() ? Task.i(task.k()) : Task.j(task.l());
    }

    private boolean needRetry(Task<Credentials> task) {
        if (task.o()) {
            Exception ex = task.k();
            if (ex instanceof RequestException) {
                RequestException rx = (RequestException) ex;
                String code = rx.c_3;
                // Other codes, and failures that are not RequestException, fall through to false,
                // so the original error is propagated.
                return "INVALID".equals(code) || "SERVER_UNAVAILABLE".equals(code);
            }
        }
        return false;
    }
}
