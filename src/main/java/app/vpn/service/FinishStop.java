/*
 * Continuation that closes a connect chain: it inspects the finished task, reports the outcome to
 * the CompletableCallback, and calls stopForeground(true) on the service in every branch, which
 * also removes its notification.
 */
package app.vpn.service;

import com.anchorfree.bolts.Continuation;
import com.anchorfree.bolts.Task;
import com.anchorfree.vpnsdk.callbacks.CompletableCallback;
import com.anchorfree.vpnsdk.exceptions.VpnException;
import com.anchorfree.vpnsdk.vpnservice.AFVpnService;
import com.anchorfree.vpnsdk.vpnservice.ServiceControl;
import com.anchorfree.vpnsdk.vpnservice.ServiceControl$1;

public final class FinishStop implements Continuation {
    public final ServiceControl serviceControl;
    public final CompletableCallback completableCallback;

    public FinishStop(ServiceControl serviceControl, CompletableCallback completableCallback) {
        this.serviceControl = serviceControl;
        this.completableCallback = completableCallback;
    }

    @Override
    public Object a(Task task) {
        // When task.o() is true, the value of task.k() goes to serviceControl.f together with a
        // ServiceControl$1 wrapping the callback, so the callback is not called directly in this
        // branch.
        if (task.o()) {
            serviceControl.f(VpnException.cast(task.k()), new ServiceControl$1(serviceControl, completableCallback));
            ((AFVpnService) serviceControl.p).stopForeground(true);
        } else if (task.m()) {
            // When task.m() is true, the callback gets vpnConnectCanceled and the returned task is
            // replaced by Task.i of that exception, so later steps see the cancellation exception.
            VpnException exception = VpnException.vpnConnectCanceled();
            completableCallback.a(exception);
            ((AFVpnService) serviceControl.p).stopForeground(true);
            task = Task.i(exception);
        } else {
            ((AFVpnService) serviceControl.p).stopForeground(true);
            // On the remaining path, foreground is dropped before the callback's b() is called.
            completableCallback.b();
        }
        return task;
    }
}
