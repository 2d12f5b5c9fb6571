// Stand-in for the VPN SDK's DelegatedScheduledExecutorService (outside code): a one-thread
// scheduler whose tasks run through SafeExecutionRunnable, so their failures go to the logger b.
package com.anchorfree.vpnsdk.vpnservice;

import app.vpn.service.SafeExecutionRunnable;
import com.anchorfree.vpnsdk.utils.Logger;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class DelegatedScheduledExecutorService extends ScheduledThreadPoolExecutor {
    public final Logger b;

    public DelegatedScheduledExecutorService(String name) {
        super(1, r -> {
            Thread thread = new Thread(r, name);
            thread.setDaemon(true);
            return thread;
        });
        this.b = new Logger(name);
    }

    // execute and submit come here too.
    @Override
    public ScheduledFuture<?> schedule(Runnable command, long delay, TimeUnit unit) {
        return super.schedule(new SafeExecutionRunnable(this, command), delay, unit);
    }
}
