/*
 * Callable that logs the always-on start in onCreate through Logger with vpnService.d.b. It
 * returns the existing task held in vpnService.w.t, so callers chain onto that task rather than a
 * new one.
 */
package app.vpn.service;

import com.anchorfree.bolts.Task;
import com.anchorfree.vpnsdk.utils.Logger;
import com.anchorfree.vpnsdk.vpnservice.AFVpnService;
import com.anchorfree.vpnsdk.vpnservice.IVpnControlServiceImpl;

import java.util.concurrent.Callable;

public final class StartOnCreateTask implements Callable<Task<Void>> {

    public final IVpnControlServiceImpl service;

    public StartOnCreateTask(IVpnControlServiceImpl service) {
        this.service = service;
    }

    @Override
    public Task<Void> call() {
        AFVpnService vpnService = service.c;
        Logger.a.f(vpnService.d.b, "Start on VPN always on onCreate");
        return vpnService.w.t;
    }
}
