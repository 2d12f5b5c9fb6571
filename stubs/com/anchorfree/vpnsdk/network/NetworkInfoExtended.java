// Stand-in for the VPN SDK's NetworkInfoExtended (outside code): the device's network after a change.
package com.anchorfree.vpnsdk.network;

public class NetworkInfoExtended {
    public final boolean a;
    public final String b;

    public NetworkInfoExtended(boolean connected, String type) {
        this.a = connected;
        this.b = type;
    }

    @Override
    public String toString() {
        return "NetworkInfoExtended{connected=" + a + ", type=" + b + "}";
    }
}
