/*
 * Packages a listener and a VPNState as a Callable, so that listener.F0 receives the state
 * whenever the Callable is run.
 */
package app.sdk.internal;

import com.anchorfree.vpnsdk.callbacks.VpnStateListener;
import com.anchorfree.vpnsdk.vpnservice.VPNState;

import java.util.concurrent.Callable;

public final class StateNotifier implements Callable {
    public final VpnStateListener listener;
    public final VPNState state;

    @Override public Object call() {
        listener.F0(state);
        // Returns null because the Callable yields no result.
        return null;
    }

    public StateNotifier(VpnStateListener listener, VPNState state) {
        this.listener = listener;
        this.state = state;
    }
}
