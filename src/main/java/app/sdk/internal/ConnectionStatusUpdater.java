/*
 * Continuation that copies a ConnectionStatus into the builder's c field and returns the same
 * builder, so other steps can keep filling it.
 */
package app.sdk.internal;

import com.anchorfree.bolts.Continuation;
import com.anchorfree.bolts.Task;
import com.anchorfree.sdk.SessionInfo;
import com.anchorfree.vpnsdk.vpnservice.ConnectionStatus;

public final class ConnectionStatusUpdater implements Continuation<ConnectionStatus, SessionInfo.Builder> {

    public final SessionInfo.Builder builder;

    public ConnectionStatusUpdater(SessionInfo.Builder builder) {
        this.builder = builder;
    }

    @Override
    public SessionInfo.Builder a(Task<ConnectionStatus> task) throws Exception {
        final ConnectionStatus status = task.l();
        // A null status leaves whatever c already held untouched.
        if (status != null) {
            builder.c = status;
        }
        return builder;
    }
}
