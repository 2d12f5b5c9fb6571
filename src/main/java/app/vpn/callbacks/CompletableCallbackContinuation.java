/*
 * Relays a task's outcome to a CompletableCallback with no value: when task.o() is true,
 * callback.a gets the cast task.k() exception, which is then rethrown; otherwise callback.b runs
 * and null is returned.
 */
package app.vpn.callbacks;

import com.anchorfree.bolts.Continuation;
import com.anchorfree.bolts.Task;
import com.anchorfree.vpnsdk.callbacks.CompletableCallback;
import com.anchorfree.vpnsdk.exceptions.VpnException;

public final class CompletableCallbackContinuation implements Continuation {
    public final CompletableCallback callback;

    public CompletableCallbackContinuation(CompletableCallback completableCallback) {
        this.callback = completableCallback;
    }

    @Override
    public final Object a(Task task) throws Exception {
        if (task.o()) {
            callback.a(VpnException.cast(task.k()));
            throw task.k();
        }
        // There is no try here, so a throw from callback.b propagates without reaching callback.a.
        callback.b();
        return null;
    }
}
