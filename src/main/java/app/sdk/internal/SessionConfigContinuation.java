/*
 * Marks a SessionConfig from the preceding task with reason "a_network" and passes it, with
 * CompletableCallback.a, to callback.this$0.b. A null config is skipped.
 */
package app.sdk.internal;

import com.anchorfree.bolts.Continuation;
import com.anchorfree.bolts.Task;
import com.anchorfree.sdk.SessionConfig;
import com.anchorfree.sdk.UnifiedSDKConcrete$1;
import com.anchorfree.vpnsdk.callbacks.CompletableCallback;

public final class SessionConfigContinuation implements Continuation {
    public final UnifiedSDKConcrete$1 callback;

    @Override public Object then(Task task) {
        // getClass() forces a null check on callback before the task is read.
        callback.getClass();
        SessionConfig sessionConfig = (SessionConfig) task.l();
        if (sessionConfig != null) {
            // The reason is set before the hand-off so that the receiver gets the updated config.
            sessionConfig.updateReason("a_network");
            callback.this$0.b.a(sessionConfig, CompletableCallback.a);
        }
        return null;
    }

    public SessionConfigContinuation(UnifiedSDKConcrete$1 callback) {
        this.callback = callback;
    }
}
