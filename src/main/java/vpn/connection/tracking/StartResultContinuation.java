/*
 * Continuation that reads the start event and start status pair produced by the previous step and
 * branches on whether the start carried an exception. Without one, it chains
 * VpnServiceStateContinuation on the task from reporter.a, then ConnectionStartReportContinuation
 * through Task$13. With one, it takes the task from i on the service in reporter.d and chains
 * StartCancelledContinuation through Task$13, which may probe the network before reporting.
 */
package vpn.connection.tracking;

import android.os.Bundle;
import android.util.Pair;

import com.anchorfree.bolts.CancellationToken;
import com.anchorfree.bolts.Continuation;
import com.anchorfree.bolts.Task;
import com.anchorfree.bolts.Task$13;
import com.anchorfree.vpnsdk.tracking.ConnectionEventsReporter;
import com.anchorfree.vpnsdk.tracking.EventConnectionStart;
import com.anchorfree.vpnsdk.userprocess.ConnectionAttemptId;
import com.anchorfree.vpnsdk.utils.Logger;
import com.anchorfree.vpnsdk.vpnservice.AFVpnService;
import com.anchorfree.vpnsdk.vpnservice.ConnectionStatus;

import java.util.Objects;

public final class StartResultContinuation implements Continuation {

    public final ConnectionEventsReporter reporter;
    public final Exception exception;
    public final ConnectionAttemptId attemptId;
    public final Bundle extras;
    public final CancellationToken cancellationToken;

    public StartResultContinuation(ConnectionEventsReporter reporter,
                                   Exception exception, ConnectionAttemptId attemptId,
                                   Bundle extras, CancellationToken cancellationToken) {
        this.reporter = reporter;
        this.exception = exception;
        this.attemptId = attemptId;
        this.extras = extras;
        this.cancellationToken = cancellationToken;
    }

    @Override
    public Object a(Task task) {
        reporter.a.a("Report connection start detailed with start vpn. Error: " + exception);

        // The result must be a non-null Pair, and the cast is unchecked. A Pair of other element
        // types throws ClassCastException only on the next two lines, where first and second are
        // assigned.
        Pair<EventConnectionStart, ConnectionStatus> pair =
                (Pair<EventConnectionStart, ConnectionStatus>) Objects.requireNonNull(task.l(), "task must have not null result");
        EventConnectionStart startEvent = pair.first;
        ConnectionStatus startStatus = pair.second;

        // A null exception is the only case that takes this branch. The cancellation token is used
        // only here.
        if (exception == null) {
            Logger.a.f(reporter.a.b, "Start vpn task is ok, report connection");
            final Task statusTask = reporter.a(reporter.b.c_3, cancellationToken)
                    .g(new VpnServiceStateContinuation(reporter), Task.b, null);

            ConnectionStartReportContinuation reportContinuation = new ConnectionStartReportContinuation(
                    reporter,
                    startEvent,
                    attemptId,
                    startStatus,
                    extras
            );
            // Both branches run their final continuation on reporter.f, while the intermediate
            // VpnServiceStateContinuation step runs on Task.b.
            return statusTask.g(new Task$13(statusTask, null, reportContinuation), reporter.f, null);
        } else {
            Logger.a.f(reporter.a.b, "Start vpn task is failed, test network and report start details");
            // If reporter.d is not an AFVpnService, this cast throws ClassCastException.
            final Task serviceTask = ((AFVpnService) reporter.d).i();
            StartCancelledContinuation cancelledContinuation = new StartCancelledContinuation(
                    reporter, attemptId, exception,
                    startEvent, startStatus, extras
            );
            return serviceTask.g(new Task$13(serviceTask, null, cancelledContinuation), reporter.f, null);
        }
    }
}
