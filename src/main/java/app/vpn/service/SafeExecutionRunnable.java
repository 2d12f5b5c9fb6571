/*
 * Wraps a Runnable so that any Throwable it throws, Errors included, is caught and handed to
 * executor.b.f instead of leaving run. This keeps the exception from reaching the thread that runs
 * the wrapper.
 */
package app.vpn.service;

import com.anchorfree.vpnsdk.vpnservice.DelegatedScheduledExecutorService;

public final class SafeExecutionRunnable implements Runnable {

    public final DelegatedScheduledExecutorService executor;
    public final Runnable runnable;

    public SafeExecutionRunnable(DelegatedScheduledExecutorService executor, Runnable runnable) {
        this.executor = executor;
        this.runnable = runnable;
    }

    @Override
    public void run() {
        try {
            runnable.run();
        } catch (Throwable e) {
            executor.b.f(e);
        }
    }
}
