/*
 * Starts StartVPNServiceShadowActivity.c from the VPN service's application context and reports
 * the outcome to a remote callback. Its task is chained on Task.b with RemoteErrorContinuation,
 * which sends the exception when task.o() is true, then with RemoteCompleteContinuation wrapped in
 * Task$12.
 */
package app.vpn.service;

import android.net.VpnService;

import com.anchorfree.bolts.CancellationToken;
import com.anchorfree.bolts.CancellationTokenSource;
import com.anchorfree.bolts.Task;
import com.anchorfree.bolts.Task$12;
import com.anchorfree.vpnsdk.vpnservice.IRemoteCompletableCallback;
import com.anchorfree.vpnsdk.vpnservice.IVpnControlServiceImpl;
import com.anchorfree.vpnsdk.vpnservice.StartVPNServiceShadowActivity;

import java.util.Objects;
import java.util.concurrent.Executor;

public final class StartVpnServiceRunnable implements Runnable {
    public final IVpnControlServiceImpl service;
    public final IRemoteCompletableCallback callback;

    public StartVpnServiceRunnable(IVpnControlServiceImpl service, IRemoteCompletableCallback callback) {
        this.service = service;
        this.callback = callback;
    }

    @Override
    public final void run() {
        VpnService vpnService = service.c;
        // A null service.c throws here, before any task is created or the remote callback is
        // touched.
        Objects.requireNonNull(vpnService);
        CancellationToken token = new CancellationTokenSource().b();
        Task permissionTask = StartVPNServiceShadowActivity.c(vpnService.getApplicationContext(), token);
        RemoteErrorContinuation errorContinuation = new RemoteErrorContinuation(callback);
        Executor executor = Task.b;
        Task errorTask = permissionTask.e(errorContinuation, executor, null);
        RemoteCompleteContinuation completeContinuation = new RemoteCompleteContinuation(callback);
        // The final task is not kept, so the caller learns the outcome only through the remote
        // callback.
        errorTask.g(new Task$12(errorTask, null, completeContinuation), executor, null);
    }
}
