/*
 * Continuation that reads the credentials through task.l().c.w.s each time it runs, so it reports
 * whatever is stored there at that moment and keeps nothing itself.
 */
package app.vpnsdk.suppliers;

import com.anchorfree.bolts.Continuation;
import com.anchorfree.bolts.Task;
import com.anchorfree.vpnsdk.vpnservice.IVpnControlServiceImpl;
import com.anchorfree.vpnsdk.vpnservice.credentials.Credentials;

/**
 * Stateless, so one shared instance serves every chain. Gives the credentials of the service's
 * current session, or null when there is none.
 */
public final class SessionInfoSupplier implements Continuation<IVpnControlServiceImpl, Credentials> {
    public static final SessionInfoSupplier instance = new SessionInfoSupplier();

    @Override
    public Credentials a(Task<IVpnControlServiceImpl> task) {
        return task.l().c.w.s;
    }
}
