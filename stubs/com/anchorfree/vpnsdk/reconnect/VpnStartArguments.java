// Stand-in for the VPN SDK's VpnStartArguments (outside code): what a VPN start was asked for, kept
// to start the same way again (reconnect, always-on).
package com.anchorfree.vpnsdk.reconnect;

import android.os.Bundle;

import com.anchorfree.vpnsdk.userprocess.ConnectionAttemptId;
import com.anchorfree.vpnsdk.vpnservice.credentials.AppPolicy;

public class VpnStartArguments {
    public final String a;
    public final String b;
    public final AppPolicy c;
    public final Bundle d;
    public final ConnectionAttemptId e;

    public VpnStartArguments(String virtualLocation, String profile, AppPolicy appPolicy, Bundle extras, ConnectionAttemptId attemptId) {
        this.a = virtualLocation;
        this.b = profile;
        this.c = appPolicy;
        this.d = extras;
        this.e = attemptId;
    }

    @Override
    public String toString() {
        return "VpnStartArguments{location=" + a + ", profile=" + b + ", appPolicy=" + c + ", extras=" + d + ", attempt=" + e + "}";
    }
}
