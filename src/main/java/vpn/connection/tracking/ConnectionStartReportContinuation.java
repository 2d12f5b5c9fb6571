/*
 * Continuation used by StartResultContinuation when the start carried no exception. It reads a
 * ConnectionStatus from the task it receives and forwards it to reporter.c, together with the
 * stored start event, attempt id, status and extras, an empty probe list and a null exception.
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

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class ConnectionStartReportContinuation implements Continuation {

    public final ConnectionEventsReporter reporter;
    public final EventConnectionStart startEvent;
    public final ConnectionAttemptId attemptId;
    public final ConnectionStatus status;
    public final Bundle extras;

    public ConnectionStartReportContinuation(ConnectionEventsReporter reporter, EventConnectionStart startEvent,
                                             ConnectionAttemptId attemptId, ConnectionStatus status, Bundle extras) {
        this.reporter = reporter;
        this.startEvent = startEvent;
        this.attemptId = attemptId;
        this.status = status;
        this.extras = extras;
    }

    @Override
    public Object a(Task task) {
        // No network probe runs on this path, so the probe list is always the shared, immutable
        // empty list.
        List<NetworkProbeResult> probeResults = Collections.emptyList();
        // A null result throws NullPointerException with this message. A result that is not a
        // ConnectionStatus fails the cast on the next line with ClassCastException.
        Object reportStatus = Objects.requireNonNull(task.l(), "task must have not null result");
        return reporter.c(startEvent, probeResults, attemptId, status, extras, (ConnectionStatus) reportStatus, null);
    }
}
