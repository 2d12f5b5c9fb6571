package app.vpn.service;

import android.os.RemoteException;

import com.anchorfree.vpnsdk.callbacks.CompletableCallback;
import com.anchorfree.vpnsdk.exceptions.VpnException;
import com.anchorfree.vpnsdk.vpnservice.AFVpnService;
import com.anchorfree.vpnsdk.vpnservice.ExceptionContainer;
import com.anchorfree.vpnsdk.vpnservice.IRemoteCompletableCallback;
import com.anchorfree.vpnsdk.vpnservice.IVpnControlServiceImpl;

import java.util.Objects;

/**
 * Reports an error for reason through w.j. Failures go to e.f and, when a remote callback is
 * given, to that callback.
 */
public final class ReportVpnErrorRunnable implements Runnable {
    public final IVpnControlServiceImpl service;
    public final String reason;
    public final CompletableCallback callback;
    public final IRemoteCompletableCallback remoteCallback;

    public ReportVpnErrorRunnable(IVpnControlServiceImpl service, String reason, CompletableCallback completableCallback, IRemoteCompletableCallback iRemoteCompletableCallback) {
        this.service = service;
        this.reason = reason;
        this.callback = completableCallback;
        this.remoteCallback = iRemoteCompletableCallback;
    }

    @Override
    public final void run() {
        IVpnControlServiceImpl service = this.service;
        String reason = this.reason;
        CompletableCallback completableCallback = this.callback;
        IRemoteCompletableCallback iRemoteCompletableCallback = this.remoteCallback;
        Objects.requireNonNull(service);
        try {
            AFVpnService aFVpnService = service.c;
            // The exception is built inside the try, so a throw from fromReason is handled by the
            // catch below as well.
            VpnException vpnException = VpnException.fromReason(reason);
            aFVpnService.w.j(reason, completableCallback, vpnException, false);
        } catch (Throwable throwable) {
            try {
                service.e.f(throwable);
                // The remote callback is optional here. With null, the failure only reaches e.f.
                if (iRemoteCompletableCallback != null) {
                    iRemoteCompletableCallback.l6(new ExceptionContainer(VpnException.cast(throwable)));
                }
            } catch (RemoteException e) {
                // The wrapper's cause is the original failure, not the RemoteException from
                // delivering it.
                throw new RuntimeException(throwable);
            }
        }
    }
}
