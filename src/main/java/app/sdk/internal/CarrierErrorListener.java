/*
 * Continuation for the end of a task chain: when task.o() is true it passes task.k() to
 * carrier.a.f, and in every case it returns null as its own result.
 */
package app.sdk.internal;

import com.anchorfree.bolts.Continuation;
import com.anchorfree.bolts.Task;
import com.anchorfree.sdk.CarrierVPN;

/**
 * Logs a failed config reload on the carrier's logger. A successful task passes without effect.
 */
public final class CarrierErrorListener implements Continuation<Object, Void> {
    public final CarrierVPN carrier;

    public CarrierErrorListener(CarrierVPN carrier) {
        this.carrier = carrier;
    }

    @Override
    public Void a(Task<Object> task) {
        if (task.o()) {
            carrier.a.f(task.k());
        }
        return null;
    }
}
