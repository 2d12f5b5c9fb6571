/*
 * Captures a connect request's location, server id, app policy, extras and two callbacks so it can
 * run later as a Runnable. run() hands all but the remote callback to service.c.j with false as
 * the third argument; the remote callback is used only when that call throws.
 */
package app.vpn.service;

import android.os.Bundle;
import android.os.RemoteException;

import com.anchorfree.vpnsdk.callbacks.CompletableCallback;
import com.anchorfree.vpnsdk.exceptions.VpnException;
import com.anchorfree.vpnsdk.vpnservice.ExceptionContainer;
import com.anchorfree.vpnsdk.vpnservice.IRemoteCompletableCallback;
import com.anchorfree.vpnsdk.vpnservice.IVpnControlServiceImpl;
import com.anchorfree.vpnsdk.vpnservice.credentials.AppPolicy;

import java.util.Objects;

public final class ConnectVpnRunnable implements Runnable {
    public final IVpnControlServiceImpl service;
    public final String location;
    public final String serverId;
    public final AppPolicy appPolicy;
    public final Bundle extras;
    public final CompletableCallback callback;
    public final IRemoteCompletableCallback remoteCallback;

    public ConnectVpnRunnable(IVpnControlServiceImpl service, String location, String serverId, AppPolicy appPolicy, Bundle extras, CompletableCallback callback, IRemoteCompletableCallback remoteCallback) {
        this.service = service;
        this.location = location;
        this.serverId = serverId;
        this.appPolicy = appPolicy;
        this.extras = extras;
        this.callback = callback;
        this.remoteCallback = remoteCallback;
    }

    @Override
    public final void run() {
        // A null service fails here, before the try, so the remote callback never hears about it.
        Objects.requireNonNull(service);
        try {
            service.c.j(location, serverId, false, appPolicy, extras, callback);
        } catch (Throwable throwable) {
            try {
                service.e.f(throwable);
                remoteCallback.l6(new ExceptionContainer(VpnException.cast(throwable)));
            } catch (RemoteException e) {
                throw new RuntimeException(throwable);
            }
        }
    }
}
