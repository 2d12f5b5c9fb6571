package app.vpn.service;

import com.anchorfree.bolts.TaskCompletionSource;
import com.anchorfree.vpnsdk.exceptions.ConnectionTimeoutException;

import java.util.concurrent.TimeUnit;

public final class ConnectionTimeoutRunnable implements Runnable {
    public final TaskCompletionSource completionSource;
    public final int timeoutMillis;

    public ConnectionTimeoutRunnable(TaskCompletionSource taskCompletionSource, int i) {
        this.completionSource = taskCompletionSource;
        this.timeoutMillis = i;
    }

    @Override
    public final void run() {
        TaskCompletionSource taskCompletionSource = this.completionSource;
        int i = this.timeoutMillis;
        // The exception receives whole seconds, truncated: 1500 ms becomes 1, and anything under
        // 1000 ms becomes 0.
        taskCompletionSource.e(new ConnectionTimeoutException(TimeUnit.MILLISECONDS.toSeconds(i)));
    }
}
