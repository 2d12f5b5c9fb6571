/*
 * Callable that, while holding the lock on the backend's PartnerApiImpl, calls c on that object's
 * network layer if one is set, then returns null.
 */
package app.sdk.internal;

import com.anchorfree.partner.api.impl.PartnerApiImpl;
import com.anchorfree.partner.api.network.INetworkLayer;
import com.anchorfree.sdk.CarrierBackend;

import java.util.concurrent.Callable;

public final class NetworkLayerCloser implements Callable<Void> {

    public final CarrierBackend carrierBackend;

    public NetworkLayerCloser(CarrierBackend carrierBackend) {
        this.carrierBackend = carrierBackend;
    }

    @Override
    public Void call() throws Exception {
        // Field a is read inside the lock, so code synchronizing on the same object cannot change
        // it between the null check and the call.
        synchronized (carrierBackend.h) {
            PartnerApiImpl partnerApiImpl = carrierBackend.h;
            INetworkLayer networkLayer = partnerApiImpl.a;
            if (networkLayer != null) {
                networkLayer.c();
            }
            return null;
        }
    }
}
