/*
 * Defers an error report to a CompletableTask: run() wraps the stored exception with
 * VpnException.unexpected and passes the result to task.c.a.
 */
package app.vpn.callbacks;

import com.anchorfree.vpnsdk.exceptions.VpnException;
import com.anchorfree.vpnsdk.utils.CompletableTask;

public final class ExceptionReportRunnable implements Runnable {
    public final CompletableTask task;
    public final Exception exception;

    public ExceptionReportRunnable(CompletableTask task, Exception exception) {
        this.task = task;
        this.exception = exception;
    }

    @Override
    public final void run() {
        task.c.a(VpnException.unexpected(exception));
    }
}
