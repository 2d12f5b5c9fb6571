package app.vpn.service;

import app.vpn.reconnect.ReconnectDefaults;

import com.anchorfree.bolts.Continuation;
import com.anchorfree.bolts.Task;
import com.anchorfree.vpnsdk.reconnect.ReconnectManager;
import com.anchorfree.vpnsdk.reconnect.VpnStartArguments;
import com.anchorfree.vpnsdk.vpnservice.AFVpnService;

import java.util.Objects;
import java.util.concurrent.Executor;

public final class ReconnectStartContinuation implements Continuation {
    public final VpnStartArguments arguments;

    public ReconnectStartContinuation(VpnStartArguments vpnStartArguments) {
        this.arguments = vpnStartArguments;
    }

    @Override
    public final Object a(Task task) {
        VpnStartArguments vpnStartArguments = this.arguments;
        Executor executor = AFVpnService.b;
        // The previous task must yield a ReconnectManager. A null result throws before the
        // arguments are used.
        ReconnectManager reconnectManager = (ReconnectManager) task.l();
        Objects.requireNonNull(reconnectManager, (String) null);
        // j must run before h. Both receive the same arguments, and h also gets true and
        // ReconnectDefaults.DEFAULT.
        reconnectManager.j(vpnStartArguments);
        reconnectManager.h(vpnStartArguments, true, ReconnectDefaults.DEFAULT);
        return null;
    }
}
