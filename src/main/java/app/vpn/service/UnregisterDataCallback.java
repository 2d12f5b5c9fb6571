/*
 * Runnable that removes a remote VPN data callback from the collection at service.c.n.f by calling
 * unregister when run; it keeps the callback reference so the same instance is passed.
 */
package app.vpn.service;

import com.anchorfree.vpnsdk.vpnservice.IRemoteVpnDataCallback;
import com.anchorfree.vpnsdk.vpnservice.IVpnControlServiceImpl;

public final class UnregisterDataCallback implements Runnable {

    public final IVpnControlServiceImpl service;
    public final IRemoteVpnDataCallback callback;

    public UnregisterDataCallback(
            IVpnControlServiceImpl service,
            IRemoteVpnDataCallback callback
                          ) {
        this.service = service;
        this.callback = callback;
    }

    @Override
    public void run() {
        service.c.n.f.unregister(callback);
    }
}
