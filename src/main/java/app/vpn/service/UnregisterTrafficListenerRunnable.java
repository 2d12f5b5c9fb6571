/*
 * Removes a remote traffic listener when run by passing the listener captured at construction to
 * unregister on service.c.n.c.
 */
package app.vpn.service;

import com.anchorfree.vpnsdk.vpnservice.IRemoteTrafficListener;
import com.anchorfree.vpnsdk.vpnservice.IVpnControlServiceImpl;

public final class UnregisterTrafficListenerRunnable implements Runnable {
    public final IVpnControlServiceImpl service;
    public final IRemoteTrafficListener listener;

    public UnregisterTrafficListenerRunnable(IVpnControlServiceImpl service, IRemoteTrafficListener listener) {
        this.service = service;
        this.listener = listener;
    }

    @Override
    public final void run() {
        service.c.n.c.unregister(listener);
    }
}
