// Stand-in for the Unified SDK's HydraCredentialsSource (outside code): the hydra transport's
// credentials source; its tunnel config is built by InternalCredentialsHandler
// (ICredentialsHandler) from the raw hydra templates.
package com.anchorfree.sdk;

import com.anchorfree.partner.api.data.ConnectionType;
import com.anchorfree.partner.api.response.Credentials;
import com.anchorfree.sdk.config.HydraConfigProvider;

public class HydraCredentialsSource extends BackendCredentialsSource {
    @Override
    protected ConnectionType type() {
        return ConnectionType.HYDRA_TCP;
    }

    @Override
    protected String config(Credentials credentials, SessionConfig session) throws Exception {
        ICredentialsHandler handler = new InternalCredentialsHandler(new HydraConfigProvider(UnifiedSDKGlobal.c().context));
        return handler.a(credentials, credentials.b(), new ConfigOptions(null, null, null, null), session);
    }

    public interface ICredentialsHandler {
        String a(Credentials credentials, String realAcquiredCountryCode, ConfigOptions options, SessionConfig sessionConfig) throws Exception;
    }
}
