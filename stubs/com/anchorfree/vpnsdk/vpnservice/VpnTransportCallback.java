// Stand-in for the VPN SDK's transport callback (outside code): what a VpnTransport tells its
// listeners: c connected, L byte counts, d an error, a any other event.
package com.anchorfree.vpnsdk.vpnservice;

import android.os.Parcelable;
import com.anchorfree.vpnsdk.exceptions.VpnTransportException;

public interface VpnTransportCallback {
    void c();

    void L(long bytesRx, long bytesTx);

    void d(VpnTransportException error);

    void a(Parcelable event);
}
