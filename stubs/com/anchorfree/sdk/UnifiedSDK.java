// Stand-in for the Unified SDK's UnifiedSDK (outside code): the app's entry to the SDK. a = the
// instances by key ("[vpnAccess]" is the default one, b()); a() the instance's backend, getVPN()
// its VPN. getVpnState, getStatus (the session, through the session-status steps)
// and getTrafficStats (through TrafficStatsContinuation) ask the VPN service.
package com.anchorfree.sdk;

import app.sdk.internal.SessionInfoBuildContinuation;
import app.sdk.internal.SessionStarter;
import app.sdk.internal.SessionStarterCallback;
import app.sdk.internal.SessionStateContinuation;
import app.sdk.internal.TrafficStatsContinuation;
import app.vpn.callbacks.ObjectCallbackContinuation;
import com.anchorfree.bolts.Task;
import com.anchorfree.vpnsdk.callbacks.Callback;
import com.anchorfree.vpnsdk.callbacks.TrafficListener;
import com.anchorfree.vpnsdk.vpnservice.VPNState;
import java.util.HashMap;
import java.util.Map;

@SuppressWarnings({"unchecked", "rawtypes"})
public abstract class UnifiedSDK {
    public static final Map<String, UnifiedSDK> a = new HashMap<>();

    public static UnifiedSDK b() {
        synchronized (a) {
            return a.get("[vpnAccess]");
        }
    }

    public abstract CarrierBackend a();

    public abstract CarrierVPN getVPN();

    public static void getVpnState(Callback<VPNState> callback) {
        UnifiedSDKGlobal.c().j.state().e(new ObjectCallbackContinuation(callback), UnifiedSDKGlobal.c_3, null);
    }

    /** The current session: state, then credentials, then connection status. */
    public static void getStatus(Callback<SessionInfo> callback) {
        UnifiedSDKGlobal global = UnifiedSDKGlobal.c();
        Task state = global.j.state();
        state.e(new SessionStateContinuation(new SessionInfo.Builder()), UnifiedSDKGlobal.b, null)
                .g(new SessionStarter(global), UnifiedSDKGlobal.b, null)
                .g(new SessionStarterCallback(global), UnifiedSDKGlobal.b, null)
                .e(SessionInfoBuildContinuation.instance, UnifiedSDKGlobal.b, null)
                .e(new ObjectCallbackContinuation(callback), UnifiedSDKGlobal.c_3, null);
    }

    public static void getTrafficStats(TrafficListener listener) {
        UnifiedSDKGlobal.c().j.trafficStats().e(new TrafficStatsContinuation(listener), UnifiedSDKGlobal.c_3, null);
    }
}
