package app.sdk.internal;

import com.anchorfree.bolts.Continuation;
import com.anchorfree.bolts.Task;
import com.anchorfree.sdk.CarrierBackend;
import com.anchorfree.vpnsdk.UrlRotatorImpl;
import com.anchorfree.vpnsdk.callbacks.Callback;

public final class RemainingTrafficContinuation implements Continuation {
    public final CarrierBackend backend;
    public final Callback callback;

    @Override public Object then(Task task) {
        CarrierBackend carrierbackend = backend;
        Callback callback2 = callback;
        // Ignores the incoming task. The cast requires carrierbackend.i to be a UrlRotatorImpl,
        // otherwise ClassCastException. Failures are rethrown by CallbackContinuation.
        return carrierbackend.f.b("remainingTraffic", new RemainingTrafficFetcher(carrierbackend), ((UrlRotatorImpl)carrierbackend.i).d(), CarrierBackend.b).e(new CallbackContinuation(callback2), carrierbackend.j, null);
    }

    public RemainingTrafficContinuation(CarrierBackend carrierbackend, Callback callback2) {
        backend = carrierbackend;
        callback = callback2;
    }
}
