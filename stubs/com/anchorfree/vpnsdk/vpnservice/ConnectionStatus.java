// Stand-in for the VPN SDK's ConnectionStatus (outside code): the servers the tunnel has tried, in
// order; b gives the attempts made since this status, a lists them as JSON.
package com.anchorfree.vpnsdk.vpnservice;

import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;

public class ConnectionStatus {
    public final List<String> c;

    public ConnectionStatus(List<String> attempts) {
        this.c = new ArrayList<>(attempts);
    }

    public ConnectionStatus b(ConnectionStatus later) {
        return new ConnectionStatus(later.c.subList(Math.min(c.size(), later.c.size()), later.c.size()));
    }

    public JSONArray a() {
        return new JSONArray(c);
    }
}
