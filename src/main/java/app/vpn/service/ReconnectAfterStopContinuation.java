/*
 * Runs after a previous stop task completes and decides whether to connect again. It logs the stop
 * outcome, then reads k from the ReconnectManager in serviceControl.y. If this start came from
 * reconnect and k is false, the callback gets a connect-cancelled error and Task.i of a second
 * such error is returned. Otherwise ConnectTaskCallable runs on serviceControl.g,
 * RunConnectSequence is chained on its task through Task$12, and ErrorCallbackTask is chained last
 * on Task.b.
 */
package app.vpn.service;

import android.os.Bundle;

import com.anchorfree.bolts.Continuation;
import com.anchorfree.bolts.Task;
import com.anchorfree.bolts.Task$12;
import com.anchorfree.vpnsdk.callbacks.CompletableCallback;
import com.anchorfree.vpnsdk.exceptions.VpnException;
import com.anchorfree.vpnsdk.reconnect.ReconnectManager;
import com.anchorfree.vpnsdk.vpnservice.ServiceControl;
import com.anchorfree.vpnsdk.vpnservice.credentials.AppPolicy;

import java.util.Objects;

public final class ReconnectAfterStopContinuation implements Continuation {
    public final ServiceControl serviceControl;
    public final boolean reconnect;
    public final CompletableCallback callback;
    public final String location;
    public final String serverId;
    public final AppPolicy appPolicy;
    public final Bundle extras;

    public ReconnectAfterStopContinuation(ServiceControl serviceControl, boolean reconnect, CompletableCallback callback, String location, String serverId, AppPolicy appPolicy, Bundle extras) {
        this.serviceControl = serviceControl;
        this.reconnect = reconnect;
        this.callback = callback;
        this.location = location;
        this.serverId = serverId;
        this.appPolicy = appPolicy;
        this.extras = extras;
    }

    @Override
    public final Object a(Task task) {
        // The stop task's result, error and cancelled flag are only logged; nothing below depends
        // on them.
        serviceControl.b.b("Last stop complete result: %s error: %s cancelled: %s", task.l(), task.k(), task.m());
        ReconnectManager reconnectManager = serviceControl.y;
        Objects.requireNonNull(reconnectManager);
        // scheduled is just the negation of reconnectManager.k.
        boolean scheduled = !reconnectManager.k;
        serviceControl.b.b("Starting from reconnect: %s scheduled: %s", reconnect, scheduled);
        Task resultTask;
        // Only reconnect true with k false cancels; for example, reconnect false always goes on to
        // connect, whatever k is.
        if (reconnect && scheduled) {
            // Two separate vpnConnectCanceled instances are made, one for the callback and one for
            // the returned task.
            callback.a(VpnException.vpnConnectCanceled());
            resultTask = Task.i(VpnException.vpnConnectCanceled());
        } else {
            Task connectTask = Task.a(new ConnectTaskCallable(serviceControl, location, serverId, appPolicy, extras), serviceControl.g);
            RunConnectSequence connectSequence = new RunConnectSequence(serviceControl, extras, location, serverId, appPolicy, callback);
            resultTask = connectTask.g(new Task$12(connectTask, null, connectSequence), serviceControl.g, null).e(new ErrorCallbackTask(callback), Task.b, null);
        }
        return resultTask;
    }
}
