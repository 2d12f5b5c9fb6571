/*
 * Continuation that ends a stop sequence: it logs the finished task's state, reports success,
 * failure or cancellation to the callback, and returns the moveToPause flag as its result.
 */
package app.vpn.service;

import com.anchorfree.bolts.Continuation;
import com.anchorfree.bolts.Task;
import com.anchorfree.vpnsdk.callbacks.CompletableCallback;
import com.anchorfree.vpnsdk.exceptions.VpnException;
import com.anchorfree.vpnsdk.vpnservice.ServiceControl;

public final class NotifyStopResult implements Continuation {

    public final ServiceControl serviceControl;
    public final boolean moveToPause;
    public final CompletableCallback callback;

    public NotifyStopResult(
            ServiceControl serviceControl,
            boolean moveToPause,
            CompletableCallback callback
                    ) {
        this.serviceControl = serviceControl;
        this.moveToPause = moveToPause;
        this.callback = callback;
    }

    @Override
    public Object a(Task task) {
        // The log line is written on every outcome, including success, with k(), m() and
        // moveToPause appended.
        serviceControl.b.a("Callback stop VPN commands sequence error: " +
                task.k() + " cancelled: " + task.m() + " moveToPause: " + moveToPause);

        if (task.o()) {
            VpnException vpnException = VpnException.cast(task.k());
            callback.a(vpnException);
        } else if (task.m()) {
            VpnException vpnException = VpnException.vpnStopCanceled();
            callback.a(vpnException);
        } else {
            callback.b();
        }
        // The flag is returned unchanged whatever the outcome.
        return moveToPause;
    }
}
