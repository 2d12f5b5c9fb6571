/*
 * Runnable that adds a remote server message listener to the collection at service.c.n.e by
 * calling register; UnregisterMessageListener removes it from the same collection with unregister.
 */
package app.vpn.service;

import com.anchorfree.vpnsdk.vpnservice.IRemoteServerMessageListener;
import com.anchorfree.vpnsdk.vpnservice.IVpnControlServiceImpl;

public final class RegisterMessageListener implements Runnable {

    public final IVpnControlServiceImpl service;
    public final IRemoteServerMessageListener listener;

    public RegisterMessageListener(
            IVpnControlServiceImpl service,
            IRemoteServerMessageListener listener
                           ) {
        this.service = service;
        this.listener = listener;
    }

    @Override
    public void run() {
        service.c.n.e.register(listener);
    }
}
