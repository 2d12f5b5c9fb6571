// Stand-in for the VPN SDK's TrafficListener (outside code): L(bytesTx, bytesRx) reports traffic.
package com.anchorfree.vpnsdk.callbacks;

public interface TrafficListener {
    void L(long bytesTx, long bytesRx);
}
