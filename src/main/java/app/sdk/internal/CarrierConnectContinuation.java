/*
 * Once the preceding task completes, starts a step on the remote VPN with the held token and
 * ignores the incoming result. The chain is remoteVpn.a(), then Task$13 around a TaskFetchCallable
 * bound to the token on remoteVpn.o_2, then a CompletableCallbackContinuation on remoteVpn.n_2.
 * The value returned comes from the BoltsUtils$CompletableCallbackTask given to that last step,
 * not from the chain itself.
 */
package app.sdk.internal;

import app.vpn.callbacks.CompletableCallbackContinuation;
import app.vpnsdk.suppliers.TaskFetchCallable;

import com.anchorfree.bolts.Continuation;
import com.anchorfree.bolts.Task;
import com.anchorfree.bolts.Task$13;
import com.anchorfree.sdk.BoltsUtils$CompletableCallbackTask;
import com.anchorfree.sdk.CarrierVPN;
import com.anchorfree.sdk.RemoteVpnBolts;
import com.anchorfree.vpnsdk.userprocess.RemoteVpn;

public final class CarrierConnectContinuation implements Continuation {
    public final CarrierVPN carrier;
    public final String token;

    public CarrierConnectContinuation(CarrierVPN carrier, String token) {
        this.carrier = carrier;
        this.token = token;
    }

    @Override public Object then(Task task) {
        RemoteVpnBolts remoteVpnBolts = carrier.c;
        // Created before the chain so that its last step can be handed this object.
        BoltsUtils$CompletableCallbackTask completableCallbackTask = new BoltsUtils$CompletableCallbackTask();
        RemoteVpn remoteVpn = remoteVpnBolts.a;
        // The parameter task is never read; every run starts from remoteVpn.a().
        Task remoteTask = remoteVpn.a();
        remoteTask.g(new Task$13(remoteTask, null, new TaskFetchCallable(remoteVpn, token)), remoteVpn.o_2, null).e(new CompletableCallbackContinuation(completableCallbackTask), remoteVpn.n_2, null);
        return completableCallbackTask.b.a;
    }
}
