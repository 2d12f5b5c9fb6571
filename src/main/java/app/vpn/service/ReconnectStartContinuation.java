/*
 * Takes the ReconnectManager produced by the task it is chained on and applies the captured
 * VpnStartArguments to it, first through j and then through h with true and
 * ReconnectDefaults.DEFAULT.
 */
package app.vpn.service;

import app.vpn.reconnect.ReconnectDefaults;

import com.anchorfree.bolts.Continuation;
import com.anchorfree.bolts.Task;
import com.anchorfree.vpnsdk.reconnect.ReconnectManager;
import com.anchorfree.vpnsdk.reconnect.VpnStartArguments;

import java.util.Objects;

public final class ReconnectStartContinuation implements Continuation {
    public final VpnStartArguments arguments;

    public ReconnectStartContinuation(VpnStartArguments arguments) {
        this.arguments = arguments;
    }

    @Override
    public final Object a(Task task) {
        ReconnectManager reconnectManager = (ReconnectManager) task.l();
        // A null manager throws NullPointerException here, so neither j nor h is called.
        Objects.requireNonNull(reconnectManager);
        reconnectManager.j(arguments);
        reconnectManager.h(arguments, true, ReconnectDefaults.DEFAULT);
        return null;
    }
}
