// Stand-in for the VPN SDK's bolts BoltsExecutors (outside code): the shared executors, a = the
// instance, b = background pool, c = scheduler (delays), d = immediate (runs inline on the caller).
package com.anchorfree.bolts;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class BoltsExecutors {
    public static final BoltsExecutors a = new BoltsExecutors();

    /**
     * Both pools here make daemon threads, so they never keep the JVM alive; Bolts uses default,
     * non-daemon threads.
     */
    public final ExecutorService b = Executors.newCachedThreadPool(BoltsExecutors::daemon);
    public final ScheduledExecutorService c = Executors.newSingleThreadScheduledExecutor(BoltsExecutors::daemon);
    public final Executor d = new Immediate();

    private static Thread daemon(Runnable r) {
        Thread t = new Thread(r, "bolts");
        t.setDaemon(true);
        return t;
    }

    /** Runs inline, moving to the background pool when inline calls nest too deeply. */
    private final class Immediate implements Executor {
        private final ThreadLocal<Integer> depth = ThreadLocal.withInitial(() -> 0);

        @Override
        public void execute(Runnable command) {
            int current = depth.get();
            if (current >= 15) {
                b.execute(command);
                return;
            }
            depth.set(current + 1);
            try {
                command.run();
            } finally {
                depth.set(current);
            }
        }
    }
}
