/*
 * Turns the result of a verification call into the credentials that were verified. The
 * CallbackData payload itself is discarded.
 */
package partner.api.tasks;

import com.anchorfree.bolts.Continuation;
import com.anchorfree.bolts.Task;
import com.anchorfree.partner.api.data.CallbackData;
import com.anchorfree.partner.api.response.Credentials;

public final class CredentialsPassthroughContinuation implements Continuation<CallbackData, Credentials> {

    public final Credentials credentials;

    public CredentialsPassthroughContinuation(Credentials credentials) {
        this.credentials = credentials;
    }

    @Override
    public Credentials a(Task<CallbackData> task) throws Exception {
        // A failed verify task rethrows its exception, so the chain stays failed. Only a
        // successful one yields the held credentials.
        if (task.o()) {
            throw task.k();
        } else {
            return credentials;
        }
    }
}
