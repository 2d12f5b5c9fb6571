/*
 * Builds the connection-end event from the start event, traffic stats, an exception and a reason
 * string, passes it to reporter.g.a and returns it from call. The start event supplies the
 * identity and context fields, and the stats supply w and x. The session length is computed from
 * the current clock.
 */
package vpn.connection.tracking;

import com.anchorfree.vpnsdk.tracking.ConnectionEventsReporter;
import com.anchorfree.vpnsdk.tracking.EventConnectionEnd;
import com.anchorfree.vpnsdk.tracking.EventConnectionStart;
import com.anchorfree.vpnsdk.utils.Logger;
import com.anchorfree.vpnsdk.vpnservice.TrafficStats;

import java.util.concurrent.Callable;

public final class ConnectionEndReportTask implements Callable {

    public final EventConnectionStart startEvent;
    public final Exception exception;
    public final TrafficStats stats;
    public final String reason;
    public final ConnectionEventsReporter reporter;

    public ConnectionEndReportTask(ConnectionEventsReporter reporter, EventConnectionStart startEvent,
                                   TrafficStats stats, Exception exception, String reason) {
        this.reporter = reporter;
        this.startEvent = startEvent;
        this.stats = stats;
        this.exception = exception;
        this.reason = reason;
    }

    @Override
    public Object call() {
        Logger.a.f(reporter.a.b, "Tracking connection end");
        long end = System.currentTimeMillis();
        // Both the start event's d and its v are subtracted from now. Example: now 10,000, d 2,000
        // and v 500 give a duration of 7,500.
        long duration = end - startEvent.d - startEvent.v;
        EventConnectionEnd event = new EventConnectionEnd();
        int retryCount = reporter.e.b();
        event.w = stats.b;
        event.x = stats.c_3;
        event.v = duration;
        event.b(exception);
        event.g = startEvent.g;
        event.d = startEvent.d;
        event.d(startEvent.q);
        event.t = reporter.e.c();
        event.n = retryCount;
        event.c_3 = startEvent.c_3;
        // The reason may be null here, but ConnectionEndDetailsTask throws NullPointerException
        // when it copies a null p from this event.
        event.p = reason;
        event.u = startEvent.u;
        event.s = startEvent.s;
        event.k = startEvent.k;
        event.f = startEvent.f;
        event.l = startEvent.l;
        event.m = startEvent.m;
        reporter.g.a(event);
        return event;
    }
}
