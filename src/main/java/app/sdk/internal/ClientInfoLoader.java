/*
 * Callable that reads the JSON saved under the last-start client key and turns it into a
 * ClientInfo with the config source's e converter.
 */
package app.sdk.internal;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.sdk.UnifiedSDKConfigSource;

import java.util.concurrent.Callable;

public final class ClientInfoLoader implements Callable<ClientInfo> {

    public final UnifiedSDKConfigSource configSource;

    public ClientInfoLoader(UnifiedSDKConfigSource configSource) {
        this.configSource = configSource;
    }

    @Override
    public ClientInfo call() {
        // An empty string is the default when nothing was saved.
        String jsonClientInfo = configSource.d.e(
                "sdk:config:last-start:client", "");
        return configSource.e.d(jsonClientInfo, ClientInfo.class);
    }
}
