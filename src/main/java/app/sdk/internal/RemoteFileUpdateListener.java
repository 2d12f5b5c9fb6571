package app.sdk.internal;

import com.anchorfree.bolts.Task;
import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.sdk.BusListener;
import com.anchorfree.sdk.CarrierVPN;
import com.anchorfree.sdk.RemoteFileUpdatedEvent;
import com.anchorfree.sdk.UnifiedSDKConfigSource;

public final class RemoteFileUpdateListener implements BusListener {
    public final CarrierVPN carrier;
    public final ClientInfo clientInfo;
    public final UnifiedSDKConfigSource configSource;

    /**
     * Bus events of any other type are ignored.
     */
    @Override public void a(Object event) {
        // getClass() only forces a null check on carrier before any work starts.
        carrier.getClass();
        if (!(event instanceof RemoteFileUpdatedEvent)) {
            return;
        }
        RemoteFileUpdatedEvent remoteFileUpdatedEvent = (RemoteFileUpdatedEvent) event;
        // Only react to "bpl" file updates of this carrier.
        if (!remoteFileUpdatedEvent.c.equals(clientInfo.getCarrierId()) || !"bpl".equals(remoteFileUpdatedEvent.b)) {
            return;
        }
        // Steps run in order: ClientInfoLoader with configSource.b, then
        // CarrierConfigContinuation, which compares carrier ids again, then CarrierErrorListener
        // for carrier.
        Task.a(new ClientInfoLoader(configSource), configSource.b).g(new CarrierConfigContinuation(clientInfo, configSource), Task.b, null).e(new CarrierErrorListener(carrier), Task.b, null);
    }

    public RemoteFileUpdateListener(CarrierVPN carrierVPN, ClientInfo clientInfo, UnifiedSDKConfigSource configSource) {
        carrier = carrierVPN;
        this.clientInfo = clientInfo;
        this.configSource = configSource;
    }
}
