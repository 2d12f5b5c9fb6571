/*
 * Runnable that calls f with a null argument on the held completion source each time it runs, and
 * holds no other state.
 */
package vpn.connection.tracking;

import com.anchorfree.bolts.TaskCompletionSource;

public final class SetResultRunnable implements Runnable {

    public final TaskCompletionSource completionSource;

    public SetResultRunnable(TaskCompletionSource completionSource) {
        this.completionSource = completionSource;
    }

    @Override
    public void run() {
        completionSource.f(null);
    }
}
