/*
 * Continuation that fills a SessionInfo.Builder from VPN Credentials. The credentials' f bundle
 * holds three JSON strings: switcher start config, partner credentials and client info. They are
 * parsed with the Gson from SwitchableCredentialsSource.b and copied into builder fields. Without
 * credentials the builder gets an empty session config and empty strings instead, and the same
 * builder is returned either way.
 */
package app.sdk.internal;

import android.os.Bundle;

import com.anchorfree.bolts.Continuation;
import com.anchorfree.bolts.Task;
import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.sdk.SessionConfig;
import com.anchorfree.sdk.SessionInfo;
import com.anchorfree.sdk.SwitcherStartConfig;
import com.anchorfree.vpnsdk.switcher.SwitchableCredentialsSource;
import com.anchorfree.vpnsdk.vpnservice.credentials.Credentials;
import com.google.gson.Gson;

import java.util.HashMap;

public final class SessionInfoLoader implements Continuation<Credentials, SessionInfo.Builder> {

    public final SessionInfo.Builder builder;

    public SessionInfoLoader(SessionInfo.Builder builder) {
        this.builder = builder;
    }

    @Override
    public SessionInfo.Builder a(Task<Credentials> task) throws Exception {
        final Gson gson = SwitchableCredentialsSource.b();
        new HashMap<>();
        Credentials credentials = task.l();

        if (credentials != null) {
            Bundle metaDataBundle = credentials.f;
            // Each bundle lookup here falls back to an empty string when its key is absent.
            String switchInfo = metaDataBundle.getString("key:transport:factories",
                    "");
            SwitcherStartConfig startConfig = gson.fromJson(switchInfo, SwitcherStartConfig.class);
            final String jsonCredentials = metaDataBundle.getString(
                    "params:credentials",
                    "");
            com.anchorfree.partner.api.response.Credentials partnerCredentials = gson.fromJson(jsonCredentials,
                    com.anchorfree.partner.api.response.Credentials.class);
            final String jsonClientInfo = metaDataBundle.getString(
                    "extra:client:info",
                    "");
            ClientInfo clientInfo = gson.fromJson(jsonClientInfo, ClientInfo.class);
            builder.e = startConfig.e();
            builder.a = credentials.e;
            builder.h = clientInfo;
            builder.b = clientInfo.getCarrierId();
            // The transport name comes from the same session config stored in e.
            builder.g = startConfig.e().getTransport();
            builder.f = partnerCredentials;
        } else {
            // This branch resets only e, a, g and f, so h and b keep any values set earlier.
            builder.e = SessionConfig.empty();
            builder.a = "";
            builder.g = "";
            builder.f = null;
        }

        return builder;
    }
}
