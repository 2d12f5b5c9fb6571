/*
 * The incoming task is used only for the log line, and the result chain starts as Task.j(null).
 * When serviceControl.r is set, r() is called on it at once and UnsubscribeTransportTask is
 * chained with g and Task.b. With no transport, the returned task is Task.j(null) itself.
 */
package app.vpn.service;

import com.anchorfree.bolts.Continuation;
import com.anchorfree.bolts.Task;
import com.anchorfree.bolts.TaskCompletionSource;
import com.anchorfree.vpnsdk.vpnservice.ServiceControl;
import com.anchorfree.vpnsdk.vpnservice.VPNState;
import com.anchorfree.vpnsdk.vpnservice.VpnTransport;

/**
 * Last step of a stop, run whatever the end tracking gave: stops the transport, removes what
 * SubscribeTransportTask registered, drops the connection's start event (and, on IDLE, the session's
 * credentials) and settles the state on PAUSED or IDLE.
 */
public final class StopVpnCompleteContinuation implements Continuation<Object, Task<Void>> {
    public final ServiceControl serviceControl;
    public final boolean pause;

    public StopVpnCompleteContinuation(ServiceControl serviceControl, boolean pause) {
        this.serviceControl = serviceControl;
        this.pause = pause;
    }

    @Override
    public Task<Void> a(Task<Object> task) {
        serviceControl.b.a("Stop vpn complete, tracking error: " + task.k() + " pause: " + pause);
        Task<Void> result = Task.j(null);
        // Read once into a local so the null check and r() act on the same object;
        // serviceControl.r is not cleared in this method.
        VpnTransport transport = serviceControl.r;
        if (transport != null) {
            transport.r();
            result = result.g(new UnsubscribeTransportTask(serviceControl), Task.b, null);
        }
        // The connection's start event is ended now; a later stop finds none.
        serviceControl.n = new TaskCompletionSource<>();
        // A full stop ends the session; a pause keeps its credentials for the resume.
        if (!pause) {
            serviceControl.s = null;
        }
        serviceControl.e(pause ? VPNState.PAUSED : VPNState.IDLE, false);
        return result;
    }
}
