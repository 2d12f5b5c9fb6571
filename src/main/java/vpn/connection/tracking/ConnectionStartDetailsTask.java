/*
 * Builds a detailed connection-start event from a start event, the connection attempt id, two
 * connection statuses, extras, an exception and network probe results, then passes it to
 * reporter.g.a and returns it. Field w holds the string form of a JSONArray, obtained by calling b
 * on the start status with the end status and then calling a on that result. Identity fields g and
 * d come from the attempt id rather than the start event, and x takes the start event's v.
 */
package vpn.connection.tracking;

import android.os.Bundle;

import com.anchorfree.vpnsdk.network.probe.NetworkFullProbe;
import com.anchorfree.vpnsdk.network.probe.NetworkProbeResult;
import com.anchorfree.vpnsdk.tracking.ConnectionEventsReporter;
import com.anchorfree.vpnsdk.tracking.EventConnectionStart;
import com.anchorfree.vpnsdk.tracking.EventConnectionStartDetailed;
import com.anchorfree.vpnsdk.userprocess.ConnectionAttemptId;
import com.anchorfree.vpnsdk.vpnservice.ConnectionStatus;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;

import org.json.JSONArray;

public final class ConnectionStartDetailsTask implements Callable {

    public final ConnectionEventsReporter reporter;
    public final Exception exception;
    public final List<NetworkProbeResult> probeResults;
    public final ConnectionStatus startStatus;
    public final ConnectionStatus endStatus;
    public final EventConnectionStart startEvent;
    public final ConnectionAttemptId attemptId;
    public final Bundle extras;

    public ConnectionStartDetailsTask(ConnectionEventsReporter reporter,
                                      Exception exception,
                                      List<NetworkProbeResult> probeResults,
                                      ConnectionStatus startStatus,
                                      ConnectionStatus endStatus,
                                      EventConnectionStart startEvent,
                                      ConnectionAttemptId attemptId,
                                      Bundle extras) {
        this.reporter = reporter;
        this.exception = exception;
        this.probeResults = probeResults;
        this.startStatus = startStatus;
        this.endStatus = endStatus;
        this.startEvent = startEvent;
        this.attemptId = attemptId;
        this.extras = extras;
    }

    @Override
    public Object call() {
        reporter.a.a("Tracking connection start details with exception " + exception);
        EventConnectionStartDetailed event = new EventConnectionStartDetailed();

        // y, o and j are set only when the probe list has entries; otherwise they keep the
        // detailed event's defaults.
        if (!probeResults.isEmpty()) {
            event.y = NetworkFullProbe.a(probeResults);
            event.o = NetworkFullProbe.c(probeResults);
            event.j = NetworkFullProbe.b(probeResults);
        }

        // A null endStatus throws NullPointerException here, after only the probe fields are set
        // and before anything reaches reporter.g.
        JSONArray result = startStatus.b(Objects.requireNonNull(endStatus)).a();
        int retryCount = reporter.e.b();
        event.x = startEvent.v;
        event.w = result.toString();
        event.b(exception);
        event.g = attemptId.c_3;
        event.d = attemptId.d;
        event.d(extras);
        event.t = reporter.e.c();
        event.n = retryCount;
        event.c_3 = startEvent.c_3;
        // A null p on the start event throws NullPointerException at this point, after most fields
        // are set but before the event is handed to reporter.g.
        event.p = Objects.requireNonNull(startEvent.p);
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
