/*
 * Takes a SessionInfo.Builder from the preceding task and queries the remote VPN through
 * SessionStateSupplier, then hands the outcome with that builder to ConnectionStatusUpdater. The
 * steps run as remoteVpn.a(), then Task$12 around SessionStateSupplier.instance on remoteVpn.o_2,
 * then ObjectCallbackContinuation filling a BoltsUtils$CallbackTask on remoteVpn.n_2.
 */
package app.sdk.internal;

import app.vpn.callbacks.ObjectCallbackContinuation;
import app.vpnsdk.suppliers.SessionStateSupplier;

import com.anchorfree.bolts.Continuation;
import com.anchorfree.bolts.Task;
import com.anchorfree.bolts.Task$12;
import com.anchorfree.sdk.BoltsUtils$CallbackTask;
import com.anchorfree.sdk.RemoteVpnBolts;
import com.anchorfree.sdk.SessionInfo;
import com.anchorfree.sdk.UnifiedSDKGlobal;
import com.anchorfree.vpnsdk.userprocess.RemoteVpn;

import java.util.Objects;

public final class SessionStarterCallback implements Continuation {
    public final UnifiedSDKGlobal sdk;

    @Override public Object then(Task task) {
        // getClass() forces a null check on sdk first.
        sdk.getClass();
        SessionInfo.Builder builder = (SessionInfo.Builder) task.l();
        // A null builder fails here, before any remote step is scheduled.
        Objects.requireNonNull(builder);
        RemoteVpnBolts remoteVpnBolts = sdk.j;
        BoltsUtils$CallbackTask callbackTask = new BoltsUtils$CallbackTask<>();
        RemoteVpn remoteVpn = remoteVpnBolts.a;
        Task remoteTask = remoteVpn.a();
        remoteTask.g(new Task$12(remoteTask, null, SessionStateSupplier.instance), remoteVpn.o_2, null).e(new ObjectCallbackContinuation(callbackTask), remoteVpn.n_2, null);
        // ConnectionStatusUpdater runs on UnifiedSDKGlobal.b after the callback task and receives
        // the same builder taken from the incoming task.
        return callbackTask.a.a.e(new ConnectionStatusUpdater(builder), UnifiedSDKGlobal.b, null);
    }

    public SessionStarterCallback(UnifiedSDKGlobal sdk) {
        this.sdk = sdk;
    }
}
