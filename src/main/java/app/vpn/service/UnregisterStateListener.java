/*
 * Runnable that calls unregister with a remote VPN state listener on the collection at
 * service.c.n.d, separate from the n.e message listeners and n.f data callbacks handled by the
 * other runnables.
 */
package app.vpn.service;

import com.anchorfree.vpnsdk.vpnservice.IRemoteVpnStateListener;
import com.anchorfree.vpnsdk.vpnservice.IVpnControlServiceImpl;

public final class UnregisterStateListener implements Runnable {

    public final IVpnControlServiceImpl service;
    public final IRemoteVpnStateListener listener;

    public UnregisterStateListener(
            IVpnControlServiceImpl service,
            IRemoteVpnStateListener listener
                           ) {
        this.service = service;
        this.listener = listener;
    }

    @Override
    public void run() {
        service.c.n.d.unregister(listener);
    }
}
