/*
 * Continuation in the connect chain that ignores the incoming task and calls serviceControl.j.b
 * with the location and group ids, app policy, extras and token, then chains
 * StopServiceContinuation on Task.b after the task that call returns.
 */
package app.vpn.service;

import android.os.Bundle;

import com.anchorfree.bolts.CancellationToken;
import com.anchorfree.bolts.Continuation;
import com.anchorfree.bolts.Task;
import com.anchorfree.vpnsdk.vpnservice.ServiceControl;
import com.anchorfree.vpnsdk.vpnservice.credentials.AppPolicy;

public final class ConnectWithPolicy implements Continuation {

    public final ServiceControl serviceControl;
    public final String locationId;
    public final String groupId;
    public final AppPolicy appPolicy;
    public final Bundle extras;
    public final CancellationToken cancellationToken;

    public ConnectWithPolicy(
            ServiceControl serviceControl,
            String locationId,
            String groupId,
            AppPolicy appPolicy,
            Bundle extras,
            CancellationToken cancellationToken
                     ) {

        this.serviceControl = serviceControl;
        this.locationId = locationId;
        this.groupId = groupId;
        this.appPolicy = appPolicy;
        this.extras = extras;
        this.cancellationToken = cancellationToken;
    }

    @Override
    public Object a(Task task) {
        // Besides the stored fields, serviceControl.i goes first and serviceControl.c_3.d fourth,
        // and the literal false sits in the seventh position; RunConnectSequence fills locationId
        // and groupId from its location and protocol values.
        return serviceControl.j.b(serviceControl.i, locationId, groupId, serviceControl.c_3.d, appPolicy, extras, false, cancellationToken)
                .g(new StopServiceContinuation(serviceControl, extras, cancellationToken), Task.b, null);
    }
}
