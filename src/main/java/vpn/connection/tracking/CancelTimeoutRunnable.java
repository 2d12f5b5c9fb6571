/*
 * Runnable that, when run, first cancels the held ScheduledFuture with interruption allowed and
 * then calls d on the held completion source, always in that order.
 */
package vpn.connection.tracking;

import com.anchorfree.bolts.TaskCompletionSource;

import java.util.concurrent.ScheduledFuture;

public final class CancelTimeoutRunnable implements Runnable {

    public final ScheduledFuture future;
    public final TaskCompletionSource completionSource;

    public CancelTimeoutRunnable(ScheduledFuture future, TaskCompletionSource completionSource) {
        this.future = future;
        this.completionSource = completionSource;
    }

    @Override
    public void run() {
        future.cancel(true);
        completionSource.d();
    }
}
