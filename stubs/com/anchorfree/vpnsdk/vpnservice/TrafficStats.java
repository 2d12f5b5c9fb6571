// Stand-in for the VPN SDK's TrafficStats (outside code): byte counts of the tunnel, b received and
// c_3 sent.
package com.anchorfree.vpnsdk.vpnservice;

public class TrafficStats {
    public final long b;
    public final long c_3;

    public TrafficStats(long bytesRx, long bytesTx) {
        this.b = bytesRx;
        this.c_3 = bytesTx;
    }
}
