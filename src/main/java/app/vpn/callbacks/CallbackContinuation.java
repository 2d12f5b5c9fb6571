/*
 * Forwards a finished task to a Callback: when task.o() is true the task.k() exception is thrown,
 * otherwise task.l() goes to callback.b and is returned.
 */
package app.vpn.callbacks;

import com.anchorfree.bolts.Continuation;
import com.anchorfree.bolts.Task;
import com.anchorfree.vpnsdk.callbacks.Callback;
import com.anchorfree.vpnsdk.exceptions.VpnException;

public final class CallbackContinuation implements Continuation {
    public final Callback callback;

    public CallbackContinuation(Callback callback) {
        this.callback = callback;
    }

    @Override
    public final Object a(Task task) throws Exception {
        // The try also covers callback.b, so a throw from the callback itself is cast to
        // VpnException, sent to callback.a and rethrown.
        try {
            if (task.o()) {
                throw task.k();
            }
            callback.b(task.l());
        } catch (Throwable throwable) {
            callback.a(VpnException.cast(throwable));
            throw throwable;
        }
        return task.l();
    }
}
