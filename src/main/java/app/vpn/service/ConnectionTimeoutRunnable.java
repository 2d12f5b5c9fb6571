/*
 * Fails a pending TaskCompletionSource with a ConnectionTimeoutException when run.
 */
package app.vpn.service;

import com.anchorfree.bolts.TaskCompletionSource;
import com.anchorfree.vpnsdk.exceptions.ConnectionTimeoutException;

import java.util.concurrent.TimeUnit;

public final class ConnectionTimeoutRunnable implements Runnable {
    public final TaskCompletionSource completionSource;
    public final int timeoutMillis;

    public ConnectionTimeoutRunnable(TaskCompletionSource completionSource, int timeoutMillis) {
        this.completionSource = completionSource;
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public final void run() {
        // Milliseconds become whole seconds by truncation: 2500 gives 2 and 999 gives 0.
        completionSource.e(new ConnectionTimeoutException(TimeUnit.MILLISECONDS.toSeconds(timeoutMillis)));
    }
}
