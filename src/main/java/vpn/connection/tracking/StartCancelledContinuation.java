/*
 * Continuation for a start that ended with an exception. It decides from the exception type and
 * the elapsed time whether to probe the network, then chains a ConnectionStartFallbackContinuation
 * on the probe task and stores the received task as that continuation's status task.
 * StartResultContinuation attaches it to the service task whenever the start carried an exception.
 */
package vpn.connection.tracking;

import android.os.Bundle;

import com.anchorfree.bolts.Continuation;
import com.anchorfree.bolts.Task;
import com.anchorfree.vpnsdk.exceptions.ConnectionCancelledException;
import com.anchorfree.vpnsdk.network.probe.NetworkProbeResult;
import com.anchorfree.vpnsdk.tracking.ConnectionEventsReporter;
import com.anchorfree.vpnsdk.tracking.EventConnectionStart;
import com.anchorfree.vpnsdk.userprocess.ConnectionAttemptId;
import com.anchorfree.vpnsdk.utils.Logger;
import com.anchorfree.vpnsdk.vpnservice.ConnectionStatus;

import java.util.Collections;
import java.util.Objects;

public final class StartCancelledContinuation implements Continuation {

    public final ConnectionEventsReporter reporter;
    public final ConnectionAttemptId attemptId;
    public final Exception exception;
    public final EventConnectionStart startEvent;
    public final ConnectionStatus status;
    public final Bundle extras;

    public StartCancelledContinuation(ConnectionEventsReporter reporter,
                                      ConnectionAttemptId attemptId, Exception exception,
                                      EventConnectionStart startEvent, ConnectionStatus status,
                                      Bundle extras) {
        this.reporter = reporter;
        this.attemptId = attemptId;
        this.exception = exception;
        this.startEvent = startEvent;
        this.status = status;
        this.extras = extras;
    }

    @Override
    public Object a(Task task) {
        Logger.a.f(reporter.a.b, "Start vpn task is cancelled, check timeout, test network and report start details");
        Task probeTask;
        // A cancellation within the configured time needs no network test.
        if (exception instanceof ConnectionCancelledException &&
                (System.currentTimeMillis() - attemptId.d) <= reporter.b.d) {
            // Example: attempt id d 1,000, now 4,000 and reporter.b.d 5,000 give 3,000, which is
            // at most 5,000, so a ConnectionCancelledException skips probing. At now 7,000 the
            // elapsed 6,000 would probe instead. The bound is inclusive, so an elapsed time
            // exactly equal to reporter.b.d also skips.
            probeTask = Task.j(Collections.<NetworkProbeResult>emptyList());
        } else {
            // Any exception that is not a ConnectionCancelledException reaches this branch,
            // whatever the elapsed time.
            Logger.a.f(reporter.a.b, "Connection was too long, test network on cancel");
            probeTask = reporter.c.d();
            // If reporter.c.d() returns null, NullPointerException is thrown here, before any
            // continuation is chained.
            Objects.requireNonNull(probeTask);
        }
        return probeTask.g(
                new ConnectionStartFallbackContinuation(
                        reporter, startEvent, attemptId, status,
                        extras, task, exception),
                reporter.f, null
        );
    }
}
