/*
 * Decides what follows a previous stop once that stop task has finished. It logs the stop task's
 * error. When task.o() is false it reads the current VPN state. PAUSED without cancel restarts
 * through serviceControl.j with the stored location, callback and error. Cancel gives a task
 * carrying VpnException.vpnStopCanceled. Any other case clears x, calls y.f() and moves the state
 * to IDLE. When task.o() is true the input task is returned unchanged.
 */
package app.vpn.service;

import app.util.StringHelper;

import com.anchorfree.bolts.Continuation;
import com.anchorfree.bolts.Task;
import com.anchorfree.vpnsdk.callbacks.CompletableCallback;
import com.anchorfree.vpnsdk.exceptions.VpnException;
import com.anchorfree.vpnsdk.vpnservice.ServiceControl;
import com.anchorfree.vpnsdk.vpnservice.VPNState;

import java.util.Objects;

public final class PreviousStopCompleteTask implements Continuation<Void, Task<?>> {

    public final ServiceControl serviceControl;
    public final boolean cancel;
    public final String location;
    public final CompletableCallback callback;
    public final Exception error;

    public PreviousStopCompleteTask(final ServiceControl serviceControl, final boolean cancel,
                             final String location, final CompletableCallback callback,
                             final Exception error) {
        this.serviceControl = serviceControl;
        this.cancel = cancel;
        this.location = location;
        this.callback = callback;
        this.error = error;
    }

    @Override
    public Task<?> a(final Task<Void> task) {
        serviceControl.b.a(StringHelper.builderOf("Previous stop complete with error: ").append(task.k()).toString());
        if (!task.o()) {
            VPNState state = serviceControl.c_3.a();
            serviceControl.b.a("Previous stop completed in state " + state);
            // Branch order matters: PAUSED with cancel true fails this check and takes the next
            // branch, so it returns the stop-canceled task rather than restarting.
            if (state == VPNState.PAUSED && !cancel) {
                Objects.requireNonNull(serviceControl.y).d(true);
                serviceControl.x = null;
                return serviceControl.j(location, callback, error, false);
            } else if (cancel) {
                return Task.i(VpnException.vpnStopCanceled());
            } else {
                serviceControl.x = null;
                Objects.requireNonNull(serviceControl.y).f();
                // This branch returns the input task after setting IDLE, so the caller continues
                // with the previous stop's result.
                serviceControl.e(VPNState.IDLE, false);
                return task;
            }
        } else {
            return task;
        }
    }
}
