// Stand-in for the VPN SDK's NetworkFullProbe (outside code): runs all its probes at once; d() gives
// their results in order. a/b/c summarise results for the tracking events: a all as JSON, b whether
// any probe got an answer, c the names of those that did not.
package com.anchorfree.vpnsdk.network.probe;

import com.anchorfree.bolts.CancellationTokenSource;
import com.anchorfree.bolts.Continuation;
import com.anchorfree.bolts.Task;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

public class NetworkFullProbe {
    private final List<PingProbe> probes;

    public NetworkFullProbe(List<PingProbe> probes) {
        this.probes = probes;
    }

    public Task<List<NetworkProbeResult>> d() {
        CancellationTokenSource source = new CancellationTokenSource();
        List<Task<NetworkProbeResult>> started = new ArrayList<>();
        for (PingProbe probe : probes) started.add(probe.a(source.b()));
        Task<List<NetworkProbeResult>> all = Task.j(new ArrayList<>());
        for (Task<NetworkProbeResult> probeTask : started) {
            all = all.g(new Continuation<List<NetworkProbeResult>, Task<List<NetworkProbeResult>>>() {
                @Override
                public Task<List<NetworkProbeResult>> a(Task<List<NetworkProbeResult>> collected) {
                    return probeTask.e(new Continuation<NetworkProbeResult, List<NetworkProbeResult>>() {
                        @Override
                        public List<NetworkProbeResult> a(Task<NetworkProbeResult> done) {
                            List<NetworkProbeResult> list = collected.l();
                            if (done.l() != null) list.add(done.l());
                            return list;
                        }
                    }, Task.b, null);
                }
            }, Task.b, null);
        }
        return all;
    }

    public static String a(List<NetworkProbeResult> results) {
        JSONArray array = new JSONArray();
        try {
            for (NetworkProbeResult result : results) array.put(result.f());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return array.toString();
    }

    public static boolean b(List<NetworkProbeResult> results) {
        for (NetworkProbeResult result : results) {
            if (answered(result)) return true;
        }
        return false;
    }

    public static String c(List<NetworkProbeResult> results) {
        StringBuilder failed = new StringBuilder();
        for (NetworkProbeResult result : results) {
            if (!answered(result)) failed.append(failed.length() == 0 ? "" : ",").append(result.a);
        }
        return failed.toString();
    }

    private static boolean answered(NetworkProbeResult result) {
        return result.d && !result.b.contains("\"received\":0");
    }
}
