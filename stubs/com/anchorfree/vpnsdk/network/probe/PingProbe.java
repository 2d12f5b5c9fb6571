// Stand-in for the VPN SDK's PingProbe (outside code): resolves host, pings it for a while and
// reports the result, through the SDK's steps in app.vpn.tasks.probe. c logger, e pinger, g a result
// kept for the next stop, h resolver, i id of the running ping (0 for none).
package com.anchorfree.vpnsdk.network.probe;

import app.vpn.tasks.probe.DelayContinuation;
import app.vpn.tasks.probe.HostResolveTask;
import app.vpn.tasks.probe.PingErrorLogger;
import app.vpn.tasks.probe.PingStartContinuation;
import app.vpn.tasks.probe.PingStopTask;

import com.anchorfree.bolts.CancellationToken;
import com.anchorfree.bolts.Continuation;
import com.anchorfree.bolts.Task;
import com.anchorfree.pingtool.PingResult;
import com.anchorfree.pingtool.PingTool;
import com.anchorfree.vpnsdk.utils.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class PingProbe {
    public final Logger c = new Logger("PingProbe");
    public final PingTool e = new PingTool();
    public PingResult g;
    public final ProtectedDns h;
    public long i;
    private final String host;
    private final long durationMillis;

    public PingProbe(ProtectedDns dns, String host, long durationMillis) {
        this.h = dns;
        this.host = host;
        this.durationMillis = durationMillis;
    }

    /** The result as JSON: sent, received and lost echoes. */
    public static String b(PingResult result) throws JSONException {
        return new JSONObject().put("sent", result.sent).put("received", result.received)
                .put("lost", result.sent - result.received).toString();
    }

    /** Resolve, start the ping, wait durationMillis, stop it and give its result. */
    public Task<NetworkProbeResult> a(CancellationToken token) {
        long until = System.currentTimeMillis() + durationMillis;
        return Task.a(new HostResolveTask(this, token, host), Task.a)
                .e(new PingStartContinuation(this, token, host), Task.a, null)
                .e(new PingErrorLogger(this), Task.b, null)
                .g(new DelayContinuation(until, token), Task.b, null)
                .g(new Continuation<Object, Task<NetworkProbeResult>>() {
                    @Override
                    public Task<NetworkProbeResult> a(Task<Object> task) {
                        return Task.a(new PingStopTask(PingProbe.this), Task.a);
                    }
                }, Task.b, null);
    }
}
