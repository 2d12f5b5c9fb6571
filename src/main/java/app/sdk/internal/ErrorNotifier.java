/*
 * Packages a listener and a VpnException as a Callable, so that listener.G0 receives the error
 * whenever and wherever the Callable is run.
 */
package app.sdk.internal;

import com.anchorfree.vpnsdk.callbacks.VpnStateListener;
import com.anchorfree.vpnsdk.exceptions.VpnException;

import java.util.concurrent.Callable;

public final class ErrorNotifier implements Callable {
    public final VpnStateListener listener;
    public final VpnException error;

    @Override public Object call() {
        listener.G0(error);
        // Returns null because the Callable carries no result.
        return null;
    }

    public ErrorNotifier(VpnStateListener listener, VpnException error) {
        this.listener = listener;
        this.error = error;
    }
}
