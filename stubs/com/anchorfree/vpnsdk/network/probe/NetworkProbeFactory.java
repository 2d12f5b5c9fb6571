// Stand-in for the VPN SDK's NetworkProbeFactory (outside code): builds the network probe of a
// connection report: a ping probe for each of its hosts.
package com.anchorfree.vpnsdk.network.probe;

import java.util.ArrayList;
import java.util.List;

public class NetworkProbeFactory {
    private final List<String> hosts;
    private final long pingMillis;

    public NetworkProbeFactory(List<String> hosts, long pingMillis) {
        this.hosts = hosts;
        this.pingMillis = pingMillis;
    }

    public NetworkFullProbe a() {
        List<PingProbe> probes = new ArrayList<>();
        ProtectedDns dns = new ProtectedDns();
        for (String host : hosts) probes.add(new PingProbe(dns, host, pingMillis));
        return new NetworkFullProbe(probes);
    }
}
