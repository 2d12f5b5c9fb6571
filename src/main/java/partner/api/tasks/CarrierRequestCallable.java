/*
 * Calls api.k.a with the carrier id from api.c and returns whatever that produces.
 */
package partner.api.tasks;

import com.anchorfree.partner.api.impl.PartnerApiImpl;

import java.util.concurrent.Callable;

public final class CarrierRequestCallable implements Callable<Object> {
    public final PartnerApiImpl api;

    public CarrierRequestCallable(PartnerApiImpl api) {
        this.api = api;
    }

    @Override
    public Object call() {
        return api.k.a(api.c.getCarrierId());
    }
}
