/*
 * Continuation that, once its preceding task finishes, posts a CarrierLoginEvent carrying the
 * current carrier id through the backend's g field, ignoring the task's own value.
 */
package app.sdk.internal;

import com.anchorfree.bolts.Continuation;
import com.anchorfree.bolts.Task;
import com.anchorfree.sdk.CarrierBackend;
import com.anchorfree.sdk.CarrierLoginEvent;

public final class CarrierLoginNotifier implements Continuation<Void, Void> {

    public final CarrierBackend carrierBackend;

    public CarrierLoginNotifier(CarrierBackend carrierBackend) {
        this.carrierBackend = carrierBackend;
    }

    @Override
    public Void a(Task<Void> task) throws Exception {
        // The carrier id is read from c_3 when this runs, not when the continuation is built.
        carrierBackend.g.a(new CarrierLoginEvent(carrierBackend.c_3.getCarrierId()));
        return null;
    }
}
