// Stand-in for the VPN SDK's ProtectedDns (outside code): resolves names outside the tunnel. It asks
// no DNS server: literal addresses and loopback names only; anything else is unknown.
package com.anchorfree.vpnsdk.network.probe;

import com.anchorfree.vpnsdk.utils.Logger;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.List;

public class ProtectedDns {
    public static final Logger b = new Logger("ProtectedDns");

    public List<InetAddress> a(String host) throws UnknownHostException {
        if (host.equals("localhost") || host.endsWith(".localhost") || host.matches("[0-9.]+|.*:.*")) {
            return Arrays.asList(InetAddress.getAllByName(host.endsWith(".localhost") ? "localhost" : host));
        }
        throw new UnknownHostException(host);
    }
}
