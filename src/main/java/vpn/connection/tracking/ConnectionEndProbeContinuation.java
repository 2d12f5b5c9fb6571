/*
 * Continuation that combines the result of an earlier end-event task with the probe results of a
 * probe task. It builds a ConnectionEndDetailsTask from them, passes it with reporter.f to Task.a,
 * and returns what that call gives back.
 */
package vpn.connection.tracking;

import com.anchorfree.bolts.Continuation;
import com.anchorfree.bolts.Task;
import com.anchorfree.vpnsdk.network.probe.NetworkProbeResult;
import com.anchorfree.vpnsdk.tracking.ConnectionEventsReporter;
import com.anchorfree.vpnsdk.tracking.EventConnectionEnd;

import java.util.List;
import java.util.Objects;

public final class ConnectionEndProbeContinuation implements Continuation {
    public final ConnectionEventsReporter reporter;
    public final Task endTask;
    public final Task probeTask;
    public final Exception exception;

    public ConnectionEndProbeContinuation(ConnectionEventsReporter reporter,
                                          Task endTask,
                                          Task probeTask,
                                          Exception exception) {
        this.reporter = reporter;
        this.endTask = endTask;
        this.probeTask = probeTask;
        this.exception = exception;
    }

    @Override
    public Object a(Task task) {
        // endTask's result must be a non-null EventConnectionEnd. A null throws
        // NullPointerException with this message, and another type throws ClassCastException.
        EventConnectionEnd end = (EventConnectionEnd) Objects.requireNonNull(endTask.l(), "task must have not null result");
        // Probes are read from the stored probeTask through reporter.b, not from the task argument
        // of a.
        List<NetworkProbeResult> probes = reporter.b(probeTask);
        return Task.a(new ConnectionEndDetailsTask(reporter, end, exception, probes), reporter.f);
    }
}
