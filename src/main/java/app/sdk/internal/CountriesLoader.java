/*
 * Continuation that, once its preceding task finishes, starts a countries request for the given
 * connection type through the backend's f. The result goes to the caller's Callback through
 * CallbackContinuation on the backend's j executor.
 */
package app.sdk.internal;

import com.anchorfree.bolts.Continuation;
import com.anchorfree.bolts.Task;
import com.anchorfree.partner.api.data.ConnectionType;
import com.anchorfree.sdk.CarrierBackend;
import com.anchorfree.vpnsdk.callbacks.Callback;

public final class CountriesLoader implements Continuation<Object, Task<?>> {

    public final ConnectionType connectionType;
    public final Callback callback;
    public final CarrierBackend carrierBackend;

    public CountriesLoader(CarrierBackend carrierBackend, ConnectionType connectionType,
                    Callback callback) {
        this.carrierBackend = carrierBackend;
        this.connectionType = connectionType;
        this.callback = callback;
    }

    @Override
    public Task<?> a(Task<Object> task) throws Exception {
        // The preceding task's value is ignored. The name "countries", a CountriesRequest, i.d()
        // and CarrierBackend.b go to f.b, and the callback step is chained onto the task f.b
        // returns.
        return carrierBackend.f
                .b("countries",
                        new CountriesRequest(carrierBackend, connectionType),
                        carrierBackend.i.d(), CarrierBackend.b)
                .e(new CallbackContinuation(callback), carrierBackend.j, null);
    }
}
