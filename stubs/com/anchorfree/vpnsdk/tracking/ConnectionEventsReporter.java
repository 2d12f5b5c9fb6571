// Stand-in for the VPN SDK's ConnectionEventsReporter (outside code): what the connection tracking
// steps (vpn.connection.tracking) report with. a logger, b timings, c network probe, d the VPN
// service, e reconnect state (retries, network), f executor of the reports, g tracker.
package com.anchorfree.vpnsdk.tracking;

import android.content.Context;
import android.os.Bundle;

import com.anchorfree.bolts.BoltsExecutors;
import com.anchorfree.bolts.CancellationToken;
import com.anchorfree.bolts.Task;
import com.anchorfree.vpnsdk.network.probe.NetworkFullProbe;
import com.anchorfree.vpnsdk.network.probe.NetworkProbeResult;
import com.anchorfree.vpnsdk.reconnect.ReconnectManager;
import com.anchorfree.vpnsdk.userprocess.ConnectionAttemptId;
import com.anchorfree.vpnsdk.utils.Logger;
import com.anchorfree.vpnsdk.vpnservice.ConnectionStatus;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

import vpn.connection.tracking.ConnectionStartDetailsTask;

public class ConnectionEventsReporter {
    public final Logger a = new Logger("ConnectionEventsReporter");
    public final Config b;
    public final NetworkFullProbe c;
    public final Context d;
    public final ReconnectManager e;
    public final ScheduledExecutorService f = BoltsExecutors.a.c;
    public final Tracker g = Tracker.a;

    public ConnectionEventsReporter(Config config, NetworkFullProbe probe, Context vpnService, ReconnectManager reconnectManager) {
        this.b = config;
        this.c = probe;
        this.d = vpnService;
        this.e = reconnectManager;
    }

    /** A task that completes after delayMillis, unless token cancels it first. */
    public Task<Void> a(long delayMillis, CancellationToken token) {
        return Task.h(delayMillis, f, token);
    }

    /** The results of a finished probe task; empty when it failed or was cancelled. */
    public List<NetworkProbeResult> b(Task<List<NetworkProbeResult>> probeTask) {
        List<NetworkProbeResult> results = probeTask.o() || probeTask.m() ? null : probeTask.l();
        return results == null ? Collections.emptyList() : results;
    }

    /** Reports the detailed start event on f. */
    public Task<Object> c(EventConnectionStart startEvent, List<NetworkProbeResult> probes, ConnectionAttemptId attemptId,
                          ConnectionStatus startStatus, Bundle extras, ConnectionStatus endStatus, Exception exception) {
        return Task.a(new ConnectionStartDetailsTask(this, exception, probes, startStatus, endStatus, startEvent, attemptId, extras), f);
    }

    /**
     * Timings in milliseconds: b wait before the first status read of a report, c_3 before the
     * status read after a successful start, d how long a cancelled start may take unprobed.
     */
    public static class Config {
        public final long b;
        public final long c_3;
        public final long d;

        public Config(long failedStatusDelay, long startedStatusDelay, long cancelProbeLimit) {
            this.b = failedStatusDelay;
            this.c_3 = startedStatusDelay;
            this.d = cancelProbeLimit;
        }
    }
}
