/*
 * Runs after client info has been loaded and continues with configSource.a() only when the loaded
 * ClientInfo is non-null and has the same carrier id as the one held here. Otherwise it returns
 * Task.j(null).
 */
package app.sdk.internal;

import com.anchorfree.bolts.Continuation;
import com.anchorfree.bolts.Task;
import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.sdk.UnifiedSDKConfigSource;

public final class CarrierConfigContinuation implements Continuation {
    public final ClientInfo clientInfo;
    public final UnifiedSDKConfigSource configSource;

    @Override public Object then(Task task) {
        // task.l() must hold a ClientInfo, otherwise the cast throws. clientInfo.getCarrierId()
        // must be non-null for the comparison below.
        ClientInfo loadedClientInfo = (ClientInfo) task.l();
        // Reload only when the loaded client info belongs to the same carrier.
        if (loadedClientInfo == null || !clientInfo.getCarrierId().equals(loadedClientInfo.getCarrierId())) {
            return Task.j(null);
        }
        // Returning this task lets the chain carry on with the config source's own result.
        return configSource.a();
    }

    public CarrierConfigContinuation(ClientInfo clientInfo, UnifiedSDKConfigSource unifiedSDKConfigSource) {
        this.clientInfo = clientInfo;
        this.configSource = unifiedSDKConfigSource;
    }
}
