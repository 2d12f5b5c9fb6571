/*
 * Bridges a finished Task to a Callback. When task.o() holds, the error from task.k() is cast to
 * VpnException, handed to callback.a and then rethrown. Otherwise the result goes to callback.b
 * and is returned.
 */
package app.sdk.internal;

import com.anchorfree.bolts.Continuation;
import com.anchorfree.bolts.Task;
import com.anchorfree.vpnsdk.callbacks.Callback;
import com.anchorfree.vpnsdk.exceptions.VpnException;

import java.util.Objects;

public final class CallbackContinuation implements Continuation {
    public final Callback callback;

    public CallbackContinuation(Callback callback) {
        this.callback = callback;
    }

    @Override public Object then(Task task) throws Exception {
        if (task.o()) {
            callback.a(VpnException.cast(task.k()));
            // Rethrowing means then ends with the same error after the callback has seen it.
            throw task.k();
        } else {
            Object result = task.l();
            // A null result throws NullPointerException before callback.b runs.
            Objects.requireNonNull(result);
            callback.b(result);
            return task.l();
        }
    }
}
