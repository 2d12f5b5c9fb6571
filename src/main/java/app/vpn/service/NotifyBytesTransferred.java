/*
 * Runnable holding two byte counters, bytesIn and bytesOut, and forwarding them in that order to
 * transportCallback.b.L when run.
 */
package app.vpn.service;

import com.anchorfree.vpnsdk.vpnservice.VpnTransportThreadWrapCallback;

public final class NotifyBytesTransferred implements Runnable {

    public final VpnTransportThreadWrapCallback transportCallback;
    public final long bytesIn;
    public final long bytesOut;

    public NotifyBytesTransferred(
            VpnTransportThreadWrapCallback transportCallback,
            long bytesIn,
            long bytesOut
                          ) {
        this.transportCallback = transportCallback;
        this.bytesIn = bytesIn;
        this.bytesOut = bytesOut;
    }

    @Override
    public void run() {
        // Values are fixed at construction, so a later run reports the counts from that moment
        // rather than current ones.
        transportCallback.b.L(bytesIn, bytesOut);
    }
}
