/*
 * Continuation that ignores the finished task and calls b on the wrapped CompletableCallback, then
 * returns null.
 */
package app.sdk.internal;

import com.anchorfree.bolts.Continuation;
import com.anchorfree.bolts.Task;
import com.anchorfree.vpnsdk.callbacks.CompletableCallback;

public final class CallbackCompleter implements Continuation<Object, Object> {

    public final CompletableCallback callback;

    public CallbackCompleter(CompletableCallback callback) {
        this.callback = callback;
    }

    @Override
    public Object a(Task<Object> task) {
        callback.b();
        return null;
    }
}
