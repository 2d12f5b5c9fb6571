/*
 * Continuation that runs after the connection-end event task. It decides whether to probe the
 * network, then chains a ConnectionEndProbeContinuation on the chosen probe task and hands on the
 * received task as the end task.
 */
package vpn.connection.tracking;

import com.anchorfree.bolts.Continuation;
import com.anchorfree.bolts.Task;
import com.anchorfree.vpnsdk.exceptions.VpnException;
import com.anchorfree.vpnsdk.exceptions.VpnPermissionDeniedException;
import com.anchorfree.vpnsdk.exceptions.VpnPermissionRevokedException;
import com.anchorfree.vpnsdk.network.probe.NetworkProbeResult;
import com.anchorfree.vpnsdk.tracking.ConnectionEventsReporter;

import java.util.Collections;
import java.util.Objects;

public final class ConnectionStopNotifyContinuation implements Continuation {

    public final ConnectionEventsReporter reporter;
    public final Exception exception;

    public ConnectionStopNotifyContinuation(ConnectionEventsReporter reporter, Exception exception) {
        this.reporter = reporter;
        this.exception = exception;
    }

    @Override
    public Object a(Task task) {
        reporter.a.b("Event connection end sent, prepare connection notifyStopped details, exception is %s", exception);

        Task probeTask;
        // Probe the network only for VPN errors other than permission problems.
        if (exception instanceof VpnException &&
                !(exception instanceof VpnPermissionDeniedException) &&
                !(exception instanceof VpnPermissionRevokedException)) {
            // If reporter.c.d() returns null, NullPointerException is thrown here, before g is
            // called.
            probeTask = reporter.c.d();
            Objects.requireNonNull(probeTask);
        } else {
            // Permission denial, permission revocation, a non-VPN exception and a null exception
            // all take this branch. Example: a plain IOException gets the task that Task.j makes
            // from an empty list.
            probeTask = Task.j(Collections.<NetworkProbeResult>emptyList());
        }
        // The received task becomes endTask, so ConnectionEndProbeContinuation reads the
        // EventConnectionEnd from it.
        return probeTask.g(
                new ConnectionEndProbeContinuation(reporter, task, probeTask, exception),
                reporter.f, null);
    }
}
