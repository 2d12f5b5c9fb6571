// Stand-in for the VPN SDK's bolts CancellationTokenSource (outside code): a() cancels, b() gives the
// token, c() tells whether cancellation was requested.
package com.anchorfree.bolts;

import java.util.ArrayList;
import java.util.List;

/**
 * No close or cancelAfter here, unlike Bolts' CancellationTokenSource.
 */
public class CancellationTokenSource {
    private final List<Runnable> actions = new ArrayList<>();
    private boolean cancelled;

    public void a() {
        List<Runnable> toRun;
        synchronized (this) {
            if (cancelled) return;
            cancelled = true;
            toRun = new ArrayList<>(actions);
            actions.clear();
        }
        for (Runnable r : toRun) r.run();
    }

    public CancellationToken b() {
        return new CancellationToken(this);
    }

    public synchronized boolean c() {
        return cancelled;
    }

    void register(Runnable action) {
        synchronized (this) {
            if (!cancelled) {
                actions.add(action);
                return;
            }
        }
        action.run();
    }
}
