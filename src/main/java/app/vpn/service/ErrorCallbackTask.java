/*
 * Continuation that, when the input task's o() check holds, passes the task's exception through
 * VpnException.cast to the callback's a method. Otherwise it calls nothing. It returns null either
 * way.
 */
package app.vpn.service;

import com.anchorfree.bolts.Continuation;
import com.anchorfree.bolts.Task;
import com.anchorfree.vpnsdk.callbacks.CompletableCallback;
import com.anchorfree.vpnsdk.exceptions.VpnException;

public final class ErrorCallbackTask implements Continuation<Void, Void> {

    public final CompletableCallback callback;

    public ErrorCallbackTask(CompletableCallback callback) {
        this.callback = callback;
    }

    @Override
    public Void a(Task<Void> task) {
        if (task.o()) {
            callback.a(VpnException.cast(task.k()));
        }
        return null;
    }
}
