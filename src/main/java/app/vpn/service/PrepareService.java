/*
 * Runnable that starts Task.c with service.e::b and then chains a Task$12 around
 * AlwaysOnStartContinuation(service) on Task.b.
 */
package app.vpn.service;

import com.anchorfree.bolts.Task;
import com.anchorfree.bolts.Task$12;
import com.anchorfree.vpnsdk.vpnservice.AFVpnService;

public final class PrepareService implements Runnable {

    public final AFVpnService service;

    public PrepareService(AFVpnService service) {
        this.service = service;
    }

    @Override
    public void run() {
        Task startTask = Task.c(service.e::b);
        // The started task itself is passed to Task$12 as its first argument.
        startTask.g(new Task$12(startTask, null, new AlwaysOnStartContinuation(service)), Task.b, null);
    }
}
