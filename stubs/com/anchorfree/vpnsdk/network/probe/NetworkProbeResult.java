// Stand-in for the VPN SDK's NetworkProbeResult (outside code): a probe's name, result text and
// address, d whether it ran, e whether it is blocking.
package com.anchorfree.vpnsdk.network.probe;

import org.json.JSONException;
import org.json.JSONObject;

public class NetworkProbeResult {
    public final String a;
    public final String b;
    public final String c;
    public final boolean d;
    public final boolean e;

    public NetworkProbeResult(String name, String result, String address, boolean done, boolean blocking) {
        this.a = name;
        this.b = result;
        this.c = address;
        this.d = done;
        this.e = blocking;
    }

    public JSONObject f() throws JSONException {
        return new JSONObject().put("name", a).put("result", b).put("address", c).put("done", d).put("blocking", e);
    }
}
