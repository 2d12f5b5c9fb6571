/*
 * Continuation that ignores the task it follows and returns whatever serviceControl.c_3.a()
 * returns, so the chain continues from that value rather than from the prior result.
 */
package app.vpn.service;

import com.anchorfree.bolts.Continuation;
import com.anchorfree.bolts.Task;
import com.anchorfree.vpnsdk.vpnservice.ServiceControl;

public final class GetCompletionTask implements Continuation {
    public final ServiceControl serviceControl;

    public GetCompletionTask(ServiceControl serviceControl) {
        this.serviceControl = serviceControl;
    }

    @Override
    public Object a(Task task) {
        return serviceControl.c_3.a();
    }
}
