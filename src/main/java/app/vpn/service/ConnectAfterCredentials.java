/*
 * Continuation that reads a Credentials object from the finished task and, unless the connect
 * token is cancelled, chains SubscribeTransportTask on the serviceControl.g executor and then
 * ConnectWithTimeoutTask on Task.b.
 */
package app.vpn.service;

import com.anchorfree.bolts.CancellationToken;
import com.anchorfree.bolts.Continuation;
import com.anchorfree.bolts.Task;
import com.anchorfree.vpnsdk.exceptions.VpnException;
import com.anchorfree.vpnsdk.vpnservice.ServiceControl;
import com.anchorfree.vpnsdk.vpnservice.credentials.Credentials;

import java.util.Objects;

public final class ConnectAfterCredentials implements Continuation {

    public final ServiceControl serviceControl;
    public final CancellationToken cancellationToken;

    public ConnectAfterCredentials(ServiceControl serviceControl, CancellationToken cancellationToken) {
        this.serviceControl = serviceControl;
        this.cancellationToken = cancellationToken;
    }

    @Override
    public Object a(Task task) {
        Object result = task.l();
        // A null result fails fast with NullPointerException, so the preceding step must produce
        // credentials.
        Objects.requireNonNull(result, "task must have not null result");
        Credentials credentials = (Credentials) result;
        // If cancellationToken.a() is true, the returned task carries
        // VpnException.vpnConnectCanceled() and no transport work starts; otherwise both steps
        // share the same credentials and token.
        return cancellationToken.a() ? Task.i(VpnException.vpnConnectCanceled())
                : Task.a(new SubscribeTransportTask(serviceControl, credentials), serviceControl.g)
                        .g(new ConnectWithTimeoutTask(serviceControl, credentials, cancellationToken), Task.b, null);
    }
}
