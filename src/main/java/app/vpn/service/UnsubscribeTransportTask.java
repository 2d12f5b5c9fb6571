/*
 * Continuation that logs, removes serviceControl.l from the transport through q and
 * serviceControl.m from z's d collection, reversing SubscribeTransportTask. It then returns its
 * input task so the prior result or error flows on.
 */
package app.vpn.service;

import com.anchorfree.bolts.Continuation;
import com.anchorfree.bolts.Task;
import com.anchorfree.vpnsdk.utils.Logger;
import com.anchorfree.vpnsdk.vpnservice.ServiceControl;

import java.util.Objects;

public final class UnsubscribeTransportTask implements Continuation<Void, Task<Void>> {

    public final ServiceControl serviceControl;

    public UnsubscribeTransportTask(ServiceControl serviceControl) {
        this.serviceControl = serviceControl;
    }

    @Override
    public Task<Void> a(Task<Void> task) {
        Logger.a.f(serviceControl.b.b, "unsubscribeFromTransport");
        Objects.requireNonNull(serviceControl.r).q(serviceControl.l);
        Objects.requireNonNull(serviceControl.z).d.remove(serviceControl.m);
        return task;
    }
}
