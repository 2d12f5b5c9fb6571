/*
 * Continues a start request from the VPNState that the task it is chained on produces: it logs
 * that state with task.m() as the cancelled flag, calls serviceControl.e with
 * CONNECTING_PERMISSIONS and false, and returns the task from StartVPNServiceShadowActivity.c for
 * serviceControl.A.a and the captured token.
 */
package app.vpn.service;

import com.anchorfree.bolts.CancellationToken;
import com.anchorfree.bolts.Continuation;
import com.anchorfree.bolts.Task;
import com.anchorfree.vpnsdk.vpnservice.ServiceControl;
import com.anchorfree.vpnsdk.vpnservice.StartVPNServiceShadowActivity;
import com.anchorfree.vpnsdk.vpnservice.VPNState;

import java.util.Objects;

public final class StartVpnCancelledContinuation implements Continuation {
    public final ServiceControl serviceControl;
    public final CancellationToken cancellationToken;

    public StartVpnCancelledContinuation(ServiceControl serviceControl, CancellationToken cancellationToken) {
        this.serviceControl = serviceControl;
        this.cancellationToken = cancellationToken;
    }

    @Override
    public final Object a(Task task) {
        Objects.requireNonNull(serviceControl);
        VPNState state = (VPNState) task.l();
        // A null state throws NullPointerException before anything is logged or changed.
        Objects.requireNonNull(state);
        serviceControl.b.b("Start vpn from state %s cancelled: %s", state, task.m());
        serviceControl.e(VPNState.CONNECTING_PERMISSIONS, false);
        return StartVPNServiceShadowActivity.c(serviceControl.A.a, cancellationToken);
    }
}
