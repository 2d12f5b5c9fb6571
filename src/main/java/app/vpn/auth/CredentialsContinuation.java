/*
 * Continuation that routes a finished task's outcome to a Callback: when task.o() is true it
 * passes task.k(), converted with VpnException.cast, to callback.a, otherwise the result of
 * task.l() to callback.b.
 */
package app.vpn.auth;

import com.anchorfree.bolts.Continuation;
import com.anchorfree.bolts.Task;
import com.anchorfree.vpnsdk.callbacks.Callback;
import com.anchorfree.vpnsdk.exceptions.VpnException;
import com.anchorfree.vpnsdk.vpnservice.credentials.CredentialsResponse;

import java.util.Objects;

public final class CredentialsContinuation implements Continuation<CredentialsResponse, Void> {
    public final Callback callback;

    public @Override Void a(Task task) {
        if (task.o()) {
            callback.a(VpnException.cast(task.k()));
        } else {
            // A result that is not a CredentialsResponse throws ClassCastException here.
            CredentialsResponse response = (CredentialsResponse) task.l();
            // A null response throws NullPointerException instead of reaching callback.b.
            Objects.requireNonNull(response);
            callback.b(response);
        }
        // The continuation returns null on both paths.
        return null;
    }

    public CredentialsContinuation(Callback callback) {
        this.callback = callback;
    }
}
