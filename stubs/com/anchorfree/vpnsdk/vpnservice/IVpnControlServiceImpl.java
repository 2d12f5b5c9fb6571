// Stand-in for the VPN SDK's IVpnControlServiceImpl (outside code): the binder the client side
// (RemoteVpn) drives the VPN service c through. Requests run the service's own steps on
// AFVpnService.b; answers come back through the given IRemoteCompletableCallback.
package com.anchorfree.vpnsdk.vpnservice;

import android.os.Binder;
import android.os.Bundle;
import android.os.RemoteException;
import app.vpn.service.ConnectVpnRunnable;
import app.vpn.service.GetStatus;
import app.vpn.service.ReportVpnErrorRunnable;
import app.vpn.service.VpnStateCallable;
import com.anchorfree.vpnsdk.callbacks.CompletableCallback;
import com.anchorfree.vpnsdk.exceptions.VpnException;
import com.anchorfree.vpnsdk.utils.Logger;
import com.anchorfree.vpnsdk.vpnservice.credentials.AppPolicy;

public class IVpnControlServiceImpl extends Binder {
    public final AFVpnService c;
    public final Logger e = new Logger("IVpnControlServiceImpl");

    public IVpnControlServiceImpl(AFVpnService service) {
        this.c = service;
    }

    public void connect(String location, String reason, AppPolicy appPolicy, Bundle extras, IRemoteCompletableCallback callback) {
        AFVpnService.b.execute(new ConnectVpnRunnable(this, location, reason, appPolicy, extras, new ToRemote(callback), callback));
    }

    public void stop(String reason, IRemoteCompletableCallback callback) {
        AFVpnService.b.execute(new ReportVpnErrorRunnable(this, reason, new ToRemote(callback), callback));
    }

    public VPNState getState() {
        return (VPNState) new VpnStateCallable(this).call();
    }

    public ConnectionStatus getConnectionStatus() {
        return (ConnectionStatus) new GetStatus(this).call();
    }

    public TrafficStats getTrafficStats() {
        return c.w.c_3.a;
    }

    public void addStateListener(IRemoteVpnStateListener listener) {
        c.n.d.register(listener);
    }

    /** Passes a request's outcome on to the remote callback. */
    private final class ToRemote implements CompletableCallback {
        private final IRemoteCompletableCallback remote;

        ToRemote(IRemoteCompletableCallback remote) {
            this.remote = remote;
        }

        @Override
        public void a(VpnException error) {
            try {
                remote.l6(new ExceptionContainer(error));
            } catch (RemoteException e) {
                IVpnControlServiceImpl.this.e.f(e);
            }
        }

        @Override
        public void b() {
            try {
                remote.H();
            } catch (RemoteException e) {
                IVpnControlServiceImpl.this.e.f(e);
            }
        }
    }
}
