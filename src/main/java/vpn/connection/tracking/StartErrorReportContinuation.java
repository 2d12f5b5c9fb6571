/*
 * Continuation that takes a ConnectionStatus from the task it receives and builds a
 * StartErrorReportCallable from it, with the stored label, attempt id, extras and exception. It
 * passes that callable with reporter.f to Task.a. The resulting task is then chained through
 * Task$12 with a StartEventPairContinuation holding the same status, and that continuation's a
 * pairs an EventConnectionStart task result with this status.
 */
package vpn.connection.tracking;

import android.os.Bundle;

import com.anchorfree.bolts.Continuation;
import com.anchorfree.bolts.Task;
import com.anchorfree.bolts.Task$12;
import com.anchorfree.vpnsdk.tracking.ConnectionEventsReporter;
import com.anchorfree.vpnsdk.userprocess.ConnectionAttemptId;
import com.anchorfree.vpnsdk.vpnservice.ConnectionStatus;

import java.util.Objects;

public final class StartErrorReportContinuation implements Continuation {

    public final ConnectionEventsReporter reporter;
    public final String label;
    public final ConnectionAttemptId attemptId;
    public final Bundle extras;
    public final Exception exception;

    public StartErrorReportContinuation(ConnectionEventsReporter reporter, String label,
                                        ConnectionAttemptId attemptId, Bundle extras,
                                        Exception exception) {
        this.reporter = reporter;
        this.label = label;
        this.attemptId = attemptId;
        this.extras = extras;
        this.exception = exception;
    }

    @Override
    public Object a(Task task) {
        // A null result throws NullPointerException with this message before anything is logged.
        ConnectionStatus status = (ConnectionStatus) Objects.requireNonNull(task.l(), "task must have not null result");
        reporter.a.a("Report connection start with start vpn. Error: " + exception);
        final Task startEventTask = Task.a(
                new StartErrorReportCallable(reporter, exception, status, attemptId, extras, label),
                reporter.f
        );
        // startEventTask is both the receiver of g and the task captured by Task$12. Task.b is the
        // executor here, not reporter.f.
        return startEventTask.g(new Task$12(startEventTask, null, new StartEventPairContinuation(status)),
                Task.b, null);
    }
}
