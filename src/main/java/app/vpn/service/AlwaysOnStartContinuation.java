/*
 * Handles the result of loading start arguments for an always-on start: a non-null
 * VpnStartArguments from task.l() is logged, and a ReconnectStartContinuation holding it is
 * chained on service.x.a with Task.b; null only logs a message.
 */
package app.vpn.service;

import com.anchorfree.bolts.Continuation;
import com.anchorfree.bolts.Task;
import com.anchorfree.vpnsdk.reconnect.VpnStartArguments;
import com.anchorfree.vpnsdk.utils.Logger;
import com.anchorfree.vpnsdk.vpnservice.AFVpnService;

import java.util.Objects;

public final class AlwaysOnStartContinuation implements Continuation {
    public final AFVpnService service;

    public AlwaysOnStartContinuation(AFVpnService service) {
        this.service = service;
    }

    @Override
    public final Object a(Task task) {
        Objects.requireNonNull(service);
        try {
            VpnStartArguments vpnStartArguments = (VpnStartArguments) task.l();
            if (vpnStartArguments != null) {
                service.d.a("Got start arguments " + vpnStartArguments);
                service.x.a.e(new ReconnectStartContinuation(vpnStartArguments), Task.b, null);
            } else {
                Logger.a.f(service.d.b, "No start arguments for vpn always on");
            }
        } catch (Throwable throwable) {
            service.d.f(throwable);
        }
        return null;
    }
}
