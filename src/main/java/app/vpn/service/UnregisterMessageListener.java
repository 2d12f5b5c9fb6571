/*
 * Runnable that calls unregister on service.c.n.e with a remote server message listener, the
 * collection RegisterMessageListener adds to, so it undoes that registration for the same listener
 * instance.
 */
package app.vpn.service;

import com.anchorfree.vpnsdk.vpnservice.IRemoteServerMessageListener;
import com.anchorfree.vpnsdk.vpnservice.IVpnControlServiceImpl;

public final class UnregisterMessageListener implements Runnable {

    public final IVpnControlServiceImpl service;
    public final IRemoteServerMessageListener listener;

    public UnregisterMessageListener(
            IVpnControlServiceImpl service,
            IRemoteServerMessageListener listener
                             ) {
        this.service = service;
        this.listener = listener;
    }

    @Override
    public void run() {
        service.c.n.e.unregister(listener);
    }
}
