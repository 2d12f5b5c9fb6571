/*
 * Adapts a finished Task to a CompletableCallback that carries no value. When task.o() holds,
 * callback.a receives the error cast to VpnException; otherwise callback.b is called.
 */
package app.sdk.internal;

import com.anchorfree.bolts.Continuation;
import com.anchorfree.bolts.Task;
import com.anchorfree.vpnsdk.callbacks.CompletableCallback;
import com.anchorfree.vpnsdk.exceptions.VpnException;

public final class CompletableCallbackContinuation implements Continuation {
    public final CompletableCallback callback;

    public CompletableCallbackContinuation(CompletableCallback callback) {
        this.callback = callback;
    }

    @Override public Object then(Task task) {
        if (task.o())
            callback.a(VpnException.cast(task.k()));
        else {
            callback.b();
        }
        // Returns null on both paths, so unlike CallbackContinuation an error stops here and is
        // not rethrown.
        return null;
    }
}
