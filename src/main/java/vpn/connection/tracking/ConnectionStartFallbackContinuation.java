/*
 * Continuation that reads a connection status from a stored status task and probe results from the
 * task it receives. It forwards both to reporter.c, together with the start event, attempt id, the
 * status fixed at construction, the extras and the exception, and returns reporter.c's result.
 * StartCancelledContinuation attaches it to the probe task and stores its own received task as the
 * status task.
 */
package vpn.connection.tracking;

import android.os.Bundle;

import com.anchorfree.bolts.Continuation;
import com.anchorfree.bolts.Task;
import com.anchorfree.vpnsdk.network.probe.NetworkProbeResult;
import com.anchorfree.vpnsdk.tracking.ConnectionEventsReporter;
import com.anchorfree.vpnsdk.tracking.EventConnectionStart;
import com.anchorfree.vpnsdk.userprocess.ConnectionAttemptId;
import com.anchorfree.vpnsdk.vpnservice.ConnectionStatus;

import java.util.List;
import java.util.Objects;

public final class ConnectionStartFallbackContinuation implements Continuation {


    public final ConnectionEventsReporter reporter;
    public final EventConnectionStart startEvent;
    public final ConnectionAttemptId attemptId;
    public final ConnectionStatus status;
    public final Bundle extras;
    public final Task statusTask;
    public final Exception exception;

    public ConnectionStartFallbackContinuation(ConnectionEventsReporter reporter,
                                               EventConnectionStart startEvent, ConnectionAttemptId attemptId,
                                               ConnectionStatus status, Bundle extras,
                                               Task statusTask, Exception exception) {
        this.reporter = reporter;
        this.startEvent = startEvent;
        this.attemptId = attemptId;
        this.status = status;
        this.extras = extras;
        this.statusTask = statusTask;
        this.exception = exception;
    }

    @Override
    public Object a(Task task) {
        // The status task's result must be a non-null ConnectionStatus. A null throws
        // NullPointerException with this message, and another type throws ClassCastException.
        ConnectionStatus reportStatus = (ConnectionStatus) Objects.requireNonNull(statusTask.l(), "task must have not null result");
        List<NetworkProbeResult> probes = reporter.b(task);

        // The exception is passed through unchanged, whereas ConnectionStartReportContinuation
        // always passes null in this position.
        return reporter.c(
                startEvent,
                probes,
                attemptId,
                status,
                extras,
                reportStatus,
                exception
        );
    }
}
