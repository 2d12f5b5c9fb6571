/*
 * Passes the previous task on when task.o() is false; otherwise calls serviceControl.j.a with the
 * captured extras and token and chains a ForwardTaskResult, built on the original task, on Task.b.
 */
package app.vpn.service;

import android.os.Bundle;

import com.anchorfree.bolts.CancellationToken;
import com.anchorfree.bolts.Continuation;
import com.anchorfree.bolts.Task;
import com.anchorfree.vpnsdk.vpnservice.ServiceControl;

import java.util.Objects;

public final class StopServiceContinuation implements Continuation {
    public final ServiceControl serviceControl;
    public final Bundle extras;
    public final CancellationToken cancellationToken;

    public StopServiceContinuation(ServiceControl serviceControl, Bundle extras, CancellationToken cancellationToken) {
        this.serviceControl = serviceControl;
        this.extras = extras;
        this.cancellationToken = cancellationToken;
    }

    @Override
    public final Object a(Task task) {
        // The null check runs before task.o(), so a null serviceControl fails even on the
        // pass-through path.
        Objects.requireNonNull(serviceControl);
        if (!task.o()) {
            return task;
        }
        return serviceControl.j.a(extras, cancellationToken).g(new ForwardTaskResult(task), Task.b, null);
    }
}
