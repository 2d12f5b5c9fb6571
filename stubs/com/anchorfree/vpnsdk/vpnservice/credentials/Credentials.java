// Stand-in for the VPN SDK's Credentials (outside code): what the tunnel connects with: d connect
// timeout (ms), e session id, f custom params, g connection attempt, h tracking extras, i server (the
// plain tunnel reads neither the app policy nor the tunnel config).
package com.anchorfree.vpnsdk.vpnservice.credentials;

import android.os.Bundle;
import com.anchorfree.vpnsdk.userprocess.ConnectionAttemptId;

public class Credentials {
    public final int d;
    public final String e;
    public final Bundle f;
    public final ConnectionAttemptId g;
    public final Bundle h;
    public final String i;

    public Credentials(AppPolicy appPolicy, String config, int connectTimeout, String sessionId, Bundle customParams,
                       ConnectionAttemptId attemptId, Bundle trackingData, String server) {
        this.d = connectTimeout;
        this.e = sessionId;
        this.f = customParams;
        this.g = attemptId;
        this.h = trackingData;
        this.i = server;
    }

    @Override
    public String toString() {
        return "Credentials{session=" + e + ", server=" + i + ", timeout=" + d + ", attempt=" + g + "}";
    }
}
