/*
 * Continuation that calls getConnectionStatus on the service from task.l() when the chain reaches
 * this step, not when the shared instance is created.
 */
package app.vpnsdk.suppliers;

import com.anchorfree.bolts.Continuation;
import com.anchorfree.bolts.Task;
import com.anchorfree.vpnsdk.vpnservice.ConnectionStatus;
import com.anchorfree.vpnsdk.vpnservice.IVpnControlServiceImpl;

/**
 * Stateless, so one shared instance serves every chain. Gives the service's connection status.
 */
public final class SessionStateSupplier implements Continuation<IVpnControlServiceImpl, ConnectionStatus> {
    public static final SessionStateSupplier instance = new SessionStateSupplier();

    @Override
    public ConnectionStatus a(Task<IVpnControlServiceImpl> task) {
        return task.l().getConnectionStatus();
    }
}
