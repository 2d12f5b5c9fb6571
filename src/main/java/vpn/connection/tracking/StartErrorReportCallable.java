/*
 * Everything the event needs is captured at construction, and call does the work in one pass. It
 * logs a line, fills an EventConnectionStart from the attempt id, the extras, reporter.e and the
 * label, then hands the event to reporter.g. Finally it stores the event on the VPN service and
 * returns it.
 */
package vpn.connection.tracking;

import android.os.Bundle;
import com.anchorfree.vpnsdk.tracking.ConnectionEventsReporter;
import com.anchorfree.vpnsdk.tracking.EventConnectionStart;
import com.anchorfree.vpnsdk.userprocess.ConnectionAttemptId;
import com.anchorfree.vpnsdk.vpnservice.AFVpnService;
import com.anchorfree.vpnsdk.vpnservice.ConnectionStatus;
import java.util.concurrent.Callable;

/**
 * Builds and reports the start event of an attempt, with its error if the start failed; the event
 * is returned for StartEventPairContinuation.
 */
public final class StartErrorReportCallable implements Callable<EventConnectionStart> {
    public final ConnectionEventsReporter reporter;
    public final Exception exception;
    public final ConnectionStatus status;
    public final ConnectionAttemptId attemptId;
    public final Bundle extras;
    public final String label;

    public StartErrorReportCallable(ConnectionEventsReporter reporter, Exception exception, ConnectionStatus status,
                                    ConnectionAttemptId attemptId, Bundle extras, String label) {
        this.reporter = reporter;
        this.exception = exception;
        this.status = status;
        this.attemptId = attemptId;
        this.extras = extras;
        this.label = label;
    }

    @Override
    public EventConnectionStart call() {
        // String concatenation prints a null exception as "null", so a start with no error still
        // gets a log line.
        reporter.a.a("Tracking connection start with exception " + exception + " status " + status.a());
        EventConnectionStart event = new EventConnectionStart();
        // v is how long the attempt took, from its start until now.
        event.v = System.currentTimeMillis() - attemptId.d;
        event.b(exception);
        event.g = attemptId.c_3;
        event.d = attemptId.d;
        event.d(extras);
        event.t = reporter.e.c();
        event.n = reporter.e.b();
        // The detailed start report requires p, so the label always lands there.
        event.p = label;
        // Every field is set before the event is handed on, so the receiver gets it complete.
        reporter.g.a(event);
        // The VPN service keeps the event, so that the stop of this connection can report its end.
        ((AFVpnService) reporter.d).w.n.f(event);
        return event;
    }
}
