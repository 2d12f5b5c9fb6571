/*
 * Builds a detailed connection-end event from an existing EventConnectionEnd, an exception and a
 * list of network probe results, passes it to reporter.g.a and returns it from call. Most fields
 * are copied directly from the end event. The retry count and t are read from reporter.e. The
 * three probe-derived fields are set only when the probe list has entries.
 */
package vpn.connection.tracking;

import com.anchorfree.vpnsdk.network.probe.NetworkFullProbe;
import com.anchorfree.vpnsdk.network.probe.NetworkProbeResult;
import com.anchorfree.vpnsdk.tracking.ConnectionEventsReporter;
import com.anchorfree.vpnsdk.tracking.EventConnectionEnd;
import com.anchorfree.vpnsdk.tracking.EventConnectionEndDetailed;
import com.anchorfree.vpnsdk.utils.Logger;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;

public final class ConnectionEndDetailsTask implements Callable {

    public final ConnectionEventsReporter reporter;
    public final EventConnectionEnd endEvent;
    public final Exception exception;
    public final List<NetworkProbeResult> probeResults;

    public ConnectionEndDetailsTask(ConnectionEventsReporter reporter, EventConnectionEnd endEvent,
                                    Exception exception, List<NetworkProbeResult> probeResults) {
        this.reporter = reporter;
        this.endEvent = endEvent;
        this.exception = exception;
        this.probeResults = probeResults;
    }

    @Override
    public Object call() {
        Logger.a.f(reporter.a.b, "Tracking connection end details");
        EventConnectionEndDetailed event = new EventConnectionEndDetailed();
        // The retry count is read from reporter.e before t is read from the same object, so the
        // two calls always happen in that order.
        int retryCount = reporter.e.b();
        event.w = endEvent.w;
        event.x = endEvent.x;
        event.v = endEvent.v;
        event.b(exception);
        event.g = endEvent.g;
        event.d = endEvent.d;
        event.d(endEvent.q);
        event.t = reporter.e.c();
        event.n = retryCount;
        event.c_3 = endEvent.c_3;
        // A null p on the end event throws NullPointerException here, so reporter.g never receives
        // an event without it.
        event.p = Objects.requireNonNull(endEvent.p);
        event.u = endEvent.u;
        event.s = endEvent.s;
        event.k = endEvent.k;
        event.f = endEvent.f;
        event.l = endEvent.l;
        event.m = endEvent.m;

        // For an empty probe list, y, o and j keep whatever default EventConnectionEndDetailed
        // gives them.
        if (!probeResults.isEmpty()) {
            event.y = NetworkFullProbe.a(probeResults);
            event.o = NetworkFullProbe.c(probeResults);
            event.j = NetworkFullProbe.b(probeResults);
        }

        reporter.g.a(event);
        return event;
    }
}
