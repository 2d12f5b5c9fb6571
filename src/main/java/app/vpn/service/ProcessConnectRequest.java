/*
 * Runnable that forwards a connect request with country, protocol, extras and a remote callback to
 * service.c.k, and turns any Throwable from that call into an error reply on the same callback.
 */
package app.vpn.service;

import android.os.Bundle;
import android.os.RemoteException;

import com.anchorfree.vpnsdk.exceptions.VpnException;
import com.anchorfree.vpnsdk.vpnservice.ExceptionContainer;
import com.anchorfree.vpnsdk.vpnservice.IRemoteCompletableCallback;
import com.anchorfree.vpnsdk.vpnservice.IVpnControlServiceImpl;

public final class ProcessConnectRequest implements Runnable {
    public final IVpnControlServiceImpl service;
    public final String country;
    public final String protocol;
    public final Bundle extras;
    public final IRemoteCompletableCallback callback;

    public ProcessConnectRequest(
            IVpnControlServiceImpl service,
            String country,
            String protocol,
            Bundle extras,
            IRemoteCompletableCallback callback
                         ) {
        this.service = service;
        this.country = country;
        this.protocol = protocol;
        this.extras = extras;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            service.c.k(country, protocol, extras, callback);
        } catch (Throwable e) {
            try {
                service.e.f(e);
                callback.l6(new ExceptionContainer(VpnException.cast(e)));
            } catch (RemoteException re) {
                throw new RuntimeException(e);
            }
        }
    }
}
