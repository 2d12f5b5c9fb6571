// Stand-in for the VPN SDK's ReconnectSettings (outside code): a whether a failed connection pauses
// (and reconnects) instead of stopping, b the wait before a reconnect (ms).
package com.anchorfree.vpnsdk.reconnect;

public class ReconnectSettings {
    public final boolean a;
    public final long b;

    public ReconnectSettings(boolean reconnectOnError, long delayMillis) {
        this.a = reconnectOnError;
        this.b = delayMillis;
    }
}
