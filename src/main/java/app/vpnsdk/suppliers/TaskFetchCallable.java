/*
 * Continuation that turns a callback-style stop into a task. It wraps a new
 * BoltsUtils$CompletableCallbackTask in RemoteCompletableCallback, passes it to stop with the
 * stored reason, and returns done.b.a for the chain to follow.
 */
package app.vpnsdk.suppliers;

import com.anchorfree.bolts.Continuation;
import com.anchorfree.bolts.Task;
import com.anchorfree.sdk.BoltsUtils$CompletableCallbackTask;
import com.anchorfree.sdk.RemoteCompletableCallback;
import com.anchorfree.vpnsdk.userprocess.RemoteVpn;
import com.anchorfree.vpnsdk.vpnservice.IVpnControlServiceImpl;

/**
 * Asks the bound service to stop with the given reason. The returned task completes when the
 * service answers.
 */
public final class TaskFetchCallable implements Continuation<IVpnControlServiceImpl, Task<Void>> {
    /**
     * Fixed at construction, so one instance sends the same reason on every run.
     */
    public final String reason;

    public TaskFetchCallable(RemoteVpn remoteVpn, String reason) {
        this.reason = reason;
    }

    @Override
    public Task<Void> a(Task<IVpnControlServiceImpl> task) {
        BoltsUtils$CompletableCallbackTask done = new BoltsUtils$CompletableCallbackTask();
        task.l().stop(reason, new RemoteCompletableCallback(done));
        return done.b.a;
    }
}
