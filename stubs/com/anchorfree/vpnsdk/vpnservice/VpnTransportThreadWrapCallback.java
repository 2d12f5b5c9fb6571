// Stand-in for the VPN SDK's VpnTransportThreadWrapCallback (outside code): passes a transport's
// callbacks on to b on the executor a.
package com.anchorfree.vpnsdk.vpnservice;

import android.os.Parcelable;
import app.vpn.service.DispatchTransportEvent;
import app.vpn.service.NotifyBytesTransferred;
import app.vpn.service.NotifyTransportError;
import com.anchorfree.vpnsdk.exceptions.VpnTransportException;
import java.util.concurrent.Executor;

public class VpnTransportThreadWrapCallback implements VpnTransportCallback {
    public final Executor a;
    public final VpnTransportCallback b;

    public VpnTransportThreadWrapCallback(Executor executor, VpnTransportCallback callback) {
        this.a = executor;
        this.b = callback;
    }

    @Override
    public void c() {
        a.execute(b::c);
    }

    @Override
    public void L(long bytesRx, long bytesTx) {
        a.execute(new NotifyBytesTransferred(this, bytesRx, bytesTx));
    }

    @Override
    public void d(VpnTransportException error) {
        a.execute(new NotifyTransportError(this, error));
    }

    @Override
    public void a(Parcelable event) {
        a.execute(new DispatchTransportEvent(this, event));
    }
}
