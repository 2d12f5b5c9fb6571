/*
 * Starts a VPN connection through the service's transport and returns the task of a completion
 * source, with an optional timeout. The continuation ignores its input task. It reads a
 * millisecond delay from the credentials and, when that delay is positive, schedules a
 * ConnectionTimeoutRunnable on the service's scheduler. It then stores a ServiceControl$2 built
 * from the scheduled future and the source on the service, and calls the transport. A VpnException
 * thrown at once by the transport is passed to the same source whose task is returned.
 */
package app.vpn.service;

import com.anchorfree.bolts.CancellationToken;
import com.anchorfree.bolts.Continuation;
import com.anchorfree.bolts.Task;
import com.anchorfree.bolts.TaskCompletionSource;
import com.anchorfree.vpnsdk.exceptions.VpnException;
import com.anchorfree.vpnsdk.vpnservice.ServiceControl;
import com.anchorfree.vpnsdk.vpnservice.ServiceControl$2;
import com.anchorfree.vpnsdk.vpnservice.VpnTransport;
import com.anchorfree.vpnsdk.vpnservice.credentials.Credentials;

import java.util.Objects;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class ConnectWithTimeoutTask implements Continuation<Void, Task<Void>> {

    public final Credentials credentials;
    public final CancellationToken token;
    public final ServiceControl serviceControl;

    public ConnectWithTimeoutTask(final ServiceControl serviceControl, final Credentials credentials, final CancellationToken token) {
        this.serviceControl = serviceControl;
        this.credentials = credentials;
        this.token = token;
    }

    @Override
    public Task<Void> a(final Task<Void> task) {
        final int timeOut = credentials.d;
        // requireNonNull throws NullPointerException when the service has no transport, before any
        // token link or scheduling happens.
        final VpnTransport transport = Objects.requireNonNull(serviceControl.r);
        final TaskCompletionSource<Void> connectExpiredFuture = new TaskCompletionSource<>();
        token.b(connectExpiredFuture::d);
        final ScheduledFuture<?> future;
        // A zero or negative delay schedules nothing and leaves future null; for example, 30000
        // runs the timeout runnable 30 seconds later.
        if (timeOut > 0) {
            future = serviceControl.h.schedule(
                    new ConnectionTimeoutRunnable(connectExpiredFuture, timeOut),
                    timeOut, TimeUnit.MILLISECONDS);
        } else {
            future = null;
        }
        // The holder of the future and the source is stored on the service before the transport
        // call runs.
        serviceControl.w = new ServiceControl$2(serviceControl, future, connectExpiredFuture);
        try {
            transport.t(credentials, serviceControl.f);
        } catch (VpnException e) {
            connectExpiredFuture.b(e);
        }
        return connectExpiredFuture.a;
    }
}
