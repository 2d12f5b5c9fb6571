/*
 * Attaches a CompletableCallbackContinuation to the task it receives, using carrier.f, and then
 * returns null.
 */
package app.sdk.internal;

import com.anchorfree.bolts.Continuation;
import com.anchorfree.bolts.Task;
import com.anchorfree.sdk.CarrierVPN;
import com.anchorfree.vpnsdk.callbacks.CompletableCallback;

public final class ConnectCompletionContinuation implements Continuation {
    public final CarrierVPN carrier;
    public final CompletableCallback callback;

    @Override public Object then(Task task) {
        // The callback is driven by the incoming task, not by the task this continuation produces,
        // which always ends with null.
        task.e(new CompletableCallbackContinuation(callback), carrier.f, null);
        return null;
    }

    public ConnectCompletionContinuation(CarrierVPN carrier, CompletableCallback callback) {
        this.carrier = carrier;
        this.callback = callback;
    }
}
