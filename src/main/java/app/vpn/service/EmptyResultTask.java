/*
 * Callable with one shared instance whose call reads StartVPNServiceShadowActivity.b and returns
 * null.
 */
package app.vpn.service;

import com.anchorfree.bolts.TaskCompletionSource;
import com.anchorfree.vpnsdk.vpnservice.StartVPNServiceShadowActivity;

import java.util.concurrent.Callable;

public final class EmptyResultTask implements Callable<Void> {

    /**
     * One shared instance is enough because the class holds no state.
     */
    public static final EmptyResultTask INSTANCE = new EmptyResultTask();

    @Override
    public Void call() {
        // Reading a static field initializes that class if it has not been initialized yet.
        final TaskCompletionSource<Void> dialogSource = StartVPNServiceShadowActivity.b;
        return null;
    }
}
