/*
 * Forwards a task's result to a Callback and requires that result to be non-null; when task.o() is
 * true the task.k() exception is thrown inside the try instead.
 */
package app.vpn.callbacks;

import com.anchorfree.bolts.Continuation;
import com.anchorfree.bolts.Task;
import com.anchorfree.vpnsdk.callbacks.Callback;
import com.anchorfree.vpnsdk.exceptions.VpnException;

import java.util.Objects;

public final class ObjectCallbackContinuation implements Continuation {
    public final Callback callback;

    public ObjectCallbackContinuation(Callback callback) {
        this.callback = callback;
    }

    @Override
    public final Object a(Task task) throws Exception {
        try {
            if (task.o()) {
                throw task.k();
            }
            Object result = task.l();
            // A null result throws NullPointerException here, which the catch casts and sends to
            // callback.a, so callback.b is never called with null.
            Objects.requireNonNull(result);
            callback.b(result);
        } catch (Throwable throwable) {
            callback.a(VpnException.cast(throwable));
            throw throwable;
        }
        return task.l();
    }
}
