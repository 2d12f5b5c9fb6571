// Stand-in for the Unified SDK's credentials sources (outside code), the part the transports share:
// asks the carrier's backend for credentials of the virtual location (the SDK's
// credentials chain), builds the transport's config from them and answers through
// CredentialsContinuation. The start bundle carries the start config and client info.
package com.anchorfree.sdk;

import android.os.Bundle;
import app.vpn.auth.CredentialsContinuation;
import com.anchorfree.bolts.Continuation;
import com.anchorfree.bolts.Task;
import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.partner.api.data.ConnectionType;
import com.anchorfree.partner.api.data.CredentialsRequest;
import com.anchorfree.partner.api.impl.PartnerApiImpl;
import com.anchorfree.partner.api.response.Credentials;
import com.anchorfree.vpnsdk.callbacks.Callback;
import com.anchorfree.vpnsdk.vpnservice.credentials.CredentialsResponse;
import com.anchorfree.vpnsdk.vpnservice.credentials.CredentialsSource;
import java.util.UUID;

public abstract class BackendCredentialsSource implements CredentialsSource {
    static final int CONNECT_TIMEOUT_MS = 30000;

    protected abstract ConnectionType type();

    protected abstract String config(Credentials credentials, SessionConfig session) throws Exception;

    @Override
    public void a(String virtualLocation, Bundle extras, Callback<CredentialsResponse> callback) {
        UnifiedSDKGlobal global = UnifiedSDKGlobal.c();
        SwitcherStartConfig start = global.gson.d(extras.getString("key:transport:factories"), SwitcherStartConfig.class);
        ClientInfo info = global.gson.d(extras.getString("extra:client:info"), ClientInfo.class);
        PartnerApiImpl api = new PartnerApiImpl(info, global.storage, global.appVersion());
        api.credentials(new CredentialsRequest(type(), virtualLocation, ""))
                .e(new Continuation<Credentials, CredentialsResponse>() {
                    @Override
                    public CredentialsResponse a(Task<Credentials> task) throws Exception {
                        if (task.o()) {
                            throw task.k();
                        }
                        Credentials credentials = task.l();
                        Bundle params = new Bundle();
                        params.putString("key:transport:factories", extras.getString("key:transport:factories"));
                        params.putString("extra:client:info", extras.getString("extra:client:info"));
                        params.putString("params:credentials", global.gson.i(credentials));
                        return new CredentialsResponse(config(credentials, start.e()),
                                Integer.getInteger("freethundervpn.connect_timeout_ms", CONNECT_TIMEOUT_MS),
                                UUID.randomUUID().toString(), params, new Bundle(), credentials.getServers().get(0).a());
                    }
                }, Task.a, null)
                .e(new CredentialsContinuation(callback), Task.a, null);
    }
}
