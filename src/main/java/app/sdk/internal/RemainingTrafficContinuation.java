/*
 * Ignores the preceding task and asks the backend for "remainingTraffic" through backend.f.b with
 * a RemainingTrafficFetcher. It then routes the outcome to the callback through
 * CallbackContinuation on backend.j.
 */
package app.sdk.internal;

import com.anchorfree.bolts.Continuation;
import com.anchorfree.bolts.Task;
import com.anchorfree.sdk.CarrierBackend;
import com.anchorfree.vpnsdk.callbacks.Callback;

public final class RemainingTrafficContinuation implements Continuation {
    public final CarrierBackend backend;
    public final Callback callback;

    @Override public Object then(Task task) {
        // Ignores the incoming task. Failures are rethrown by CallbackContinuation.
        return backend.f.b("remainingTraffic", new RemainingTrafficFetcher(backend), backend.i.d(), CarrierBackend.b).e(new CallbackContinuation(callback), backend.j, null);
    }

    /**
     * The one backend supplies the fetcher, the arguments and the executor used in then.
     */
    public RemainingTrafficContinuation(CarrierBackend carrierBackend, Callback callback) {
        backend = carrierBackend;
        this.callback = callback;
    }
}
