// Stand-in for the VPN SDK's ServiceControl$2 (outside code): the transport's answer to a connect
// (ServiceControl.w). b (connected) completes c through SetResultRunnable, a fails it; either way
// CancelTimeoutRunnable then disarms the timeout b.
package com.anchorfree.vpnsdk.vpnservice;

import com.anchorfree.bolts.TaskCompletionSource;
import com.anchorfree.vpnsdk.callbacks.CompletableCallback;
import com.anchorfree.vpnsdk.exceptions.VpnException;
import java.util.concurrent.ScheduledFuture;
import vpn.connection.tracking.CancelTimeoutRunnable;
import vpn.connection.tracking.SetResultRunnable;

public class ServiceControl$2 implements CompletableCallback {
    public final ScheduledFuture<?> b;
    public final TaskCompletionSource<Void> c;

    public ServiceControl$2(ServiceControl serviceControl, ScheduledFuture<?> timeout, TaskCompletionSource<Void> source) {
        this.b = timeout;
        this.c = source;
    }

    @Override
    public void a(VpnException e) {
        c.e(e);
        disarm();
    }

    @Override
    public void b() {
        new SetResultRunnable(c).run();
        disarm();
    }

    private void disarm() {
        if (b != null) new CancelTimeoutRunnable(b, c).run();
    }
}
