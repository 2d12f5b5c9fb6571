// Stand-in for the Unified SDK's CarrierVPN (outside code): a carrier's VPN. a logger, c the remote
// VPN, f the callback executor (main thread). a(config, callback) starts a session from the stored
// transports and client info (TransportsLoader and ClientInfoLoader) with the
// transport's credentials source; stop ends it through CarrierConnectContinuation. Both report
// through ConnectCompletionContinuation.
package com.anchorfree.sdk;

import android.os.Bundle;
import app.sdk.internal.CarrierConnectContinuation;
import app.sdk.internal.ClientInfoLoader;
import app.sdk.internal.ConnectCompletionContinuation;
import app.sdk.internal.TransportsLoader;
import com.anchorfree.bolts.Continuation;
import com.anchorfree.bolts.Task;
import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.vpnsdk.callbacks.CompletableCallback;
import com.anchorfree.vpnsdk.utils.Logger;
import com.anchorfree.vpnsdk.vpnservice.credentials.CredentialsContentProvider;
import com.anchorfree.vpnsdk.vpnservice.credentials.CredentialsSource;
import java.util.List;
import java.util.concurrent.Executor;

@SuppressWarnings({"unchecked", "rawtypes"})
public class CarrierVPN {
    public final Logger a;
    public final RemoteVpnBolts c;
    public final Executor f = UnifiedSDKGlobal.c_3;
    private final UnifiedSDKGlobal global;

    public CarrierVPN(ClientInfo info, UnifiedSDKGlobal global) {
        a = new Logger("CarrierVPN:" + info.getCarrierId());
        c = global.j;
        this.global = global;
    }

    public void a(SessionConfig config, CompletableCallback callback) {
        UnifiedSDKConfigSource source = global.l;
        Task<List<?>> transports = Task.a(new TransportsLoader(source), source.b);
        Task<ClientInfo> client = Task.a(new ClientInfoLoader(source), source.b);
        // Both loaders run in turn on the source's executor, so transports is done before client.
        client.g(new Continuation<ClientInfo, Task<Void>>() {
            @Override
            public Task<Void> a(Task<ClientInfo> task) throws Exception {
                if (transports.o() || task.o()) {
                    throw transports.o() ? transports.k() : task.k();
                }
                SwitcherStartConfig start = new SwitcherStartConfig(config, (List<TransportConfig>) transports.l());
                CredentialsContentProvider.b = (CredentialsSource) Class.forName(start.transport().getCredentialsSource().a)
                        .getDeclaredConstructor().newInstance();
                Bundle extras = new Bundle();
                extras.putString("key:transport:factories", global.gson.i(start));
                extras.putString("extra:client:info", global.gson.i(task.l()));
                return c.connect(config.getVirtualLocation(), config.getReason(), extras);
            }
        }, UnifiedSDKGlobal.b, null).e(new ConnectCompletionContinuation(this, callback), Task.b, null);
    }

    public void stop(String reason, CompletableCallback callback) {
        ((Task) Task.j(null)).g(new CarrierConnectContinuation(this, reason), Task.b, null)
                .e(new ConnectCompletionContinuation(this, callback), Task.b, null);
    }
}
