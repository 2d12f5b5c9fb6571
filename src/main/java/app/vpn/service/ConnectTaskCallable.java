/*
 * Each call makes a ConnectionAttemptId from a random UUID and the current time in milliseconds,
 * stores it in serviceControl.c_3.d, builds start arguments with serviceControl.q.a from the five
 * constructor values plus that id, and passes them to q.c and y.j. It then replaces
 * serviceControl.o with a new CancellationTokenSource and returns its b(). After that, o holds
 * this call's source and no longer an earlier one.
 */
package app.vpn.service;

import android.os.Bundle;
import com.anchorfree.bolts.CancellationToken;
import com.anchorfree.bolts.CancellationTokenSource;
import com.anchorfree.vpnsdk.reconnect.VpnStartArguments;
import com.anchorfree.vpnsdk.userprocess.ConnectionAttemptId;
import com.anchorfree.vpnsdk.vpnservice.ServiceControl;
import com.anchorfree.vpnsdk.vpnservice.credentials.AppPolicy;
import java.util.UUID;
import java.util.concurrent.Callable;

/**
 * First step of a connect: opens a new connection attempt, keeps the start arguments for reconnects
 * and gives the token that cancels this connect; RunConnectSequence chains the rest on it.
 */
public final class ConnectTaskCallable implements Callable<CancellationToken> {
    public final ServiceControl serviceControl;
    public final String location;
    public final String reason;
    public final AppPolicy appPolicy;
    public final Bundle extras;

    public ConnectTaskCallable(ServiceControl serviceControl, String location, String reason, AppPolicy appPolicy, Bundle extras) {
        this.serviceControl = serviceControl;
        this.location = location;
        this.reason = reason;
        this.appPolicy = appPolicy;
        this.extras = extras;
    }

    @Override
    public CancellationToken call() {
        serviceControl.b.a("Connect to " + location + " reason " + reason);
        // The attempt goes to the state holder, where credentials loading and tracking read it.
        ConnectionAttemptId attemptId = new ConnectionAttemptId(UUID.randomUUID().toString(), System.currentTimeMillis());
        serviceControl.c_3.d = attemptId;
        // The attempt id has to exist before this line, since it is part of the arguments that q.c
        // and y.j receive.
        VpnStartArguments arguments = serviceControl.q.a(location, reason, appPolicy, extras, attemptId);
        serviceControl.q.c(arguments);
        serviceControl.y.j(arguments);
        serviceControl.o = new CancellationTokenSource();
        return serviceControl.o.b();
    }
}
