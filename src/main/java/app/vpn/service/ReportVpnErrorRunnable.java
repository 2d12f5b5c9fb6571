/*
 * Holds a reason string and callbacks so a VPN error report can run later. run() builds a
 * VpnException from the reason and passes the reason, the local callback, that exception and false
 * to service.c.w.j; the remote callback is used only if this throws.
 */
package app.vpn.service;

import android.os.RemoteException;

import com.anchorfree.vpnsdk.callbacks.CompletableCallback;
import com.anchorfree.vpnsdk.exceptions.VpnException;
import com.anchorfree.vpnsdk.vpnservice.AFVpnService;
import com.anchorfree.vpnsdk.vpnservice.ExceptionContainer;
import com.anchorfree.vpnsdk.vpnservice.IRemoteCompletableCallback;
import com.anchorfree.vpnsdk.vpnservice.IVpnControlServiceImpl;

import java.util.Objects;

public final class ReportVpnErrorRunnable implements Runnable {
    public final IVpnControlServiceImpl service;
    public final String reason;
    public final CompletableCallback callback;
    public final IRemoteCompletableCallback remoteCallback;

    public ReportVpnErrorRunnable(IVpnControlServiceImpl service, String reason, CompletableCallback callback, IRemoteCompletableCallback remoteCallback) {
        this.service = service;
        this.reason = reason;
        this.callback = callback;
        this.remoteCallback = remoteCallback;
    }

    @Override
    public final void run() {
        // A null service throws before the try, so it is neither logged nor sent to the remote
        // callback.
        Objects.requireNonNull(service);
        try {
            AFVpnService vpnService = service.c;
            VpnException vpnException = VpnException.fromReason(reason);
            vpnService.w.j(reason, callback, vpnException, false);
        } catch (Throwable throwable) {
            try {
                // remoteCallback may be null; then the failure is only logged through service.e.f.
                service.e.f(throwable);
                if (remoteCallback != null) {
                    remoteCallback.l6(new ExceptionContainer(VpnException.cast(throwable)));
                }
            } catch (RemoteException e) {
                throw new RuntimeException(throwable);
            }
        }
    }
}
