// Stand-in for the VPN SDK's ServiceControl (outside code): runs the VPN service's connect, stop and
// config update through the SDK's steps (app.vpn.service, vpn.connection.tracking) and
// holds what they share: b logger, c_3 state, e reporter, g/h executors, i the connect's reason,
// j credentials, k transport errors, l/m transport and server message subscriptions, n the
// connection's start event, o the current connect's cancellation, q start arguments, r tunnel,
// s credentials, t connect sequence, u tunnel factory, w pending connect, x last stop, y reconnects,
// z server messages. It is the tunnel's listener (through l) and the config listener.
package com.anchorfree.vpnsdk.vpnservice;

import android.content.Context;
import android.net.VpnService;
import android.os.Bundle;
import android.os.Parcelable;
import app.vpn.service.GetCompletionTask;
import app.vpn.service.NotifyStopResult;
import app.vpn.service.PreviousStopCompleteTask;
import app.vpn.service.ReconnectAfterStopContinuation;
import app.vpn.service.ReportCompletion;
import app.vpn.service.StopVpnTask;
import app.vpn.service.StopWithError;
import app.vpn.service.UpdateConfigTask;
import app.vpn.service.VpnExceptionPriorityComparator;
import com.anchorfree.bolts.CancellationTokenSource;
import com.anchorfree.bolts.Continuation;
import com.anchorfree.bolts.Task;
import com.anchorfree.bolts.TaskCompletionSource;
import com.anchorfree.vpnsdk.TransportFactory;
import com.anchorfree.vpnsdk.callbacks.CompletableCallback;
import com.anchorfree.vpnsdk.core.ServiceCredentials;
import com.anchorfree.vpnsdk.core.ServiceReporter;
import com.anchorfree.vpnsdk.core.StateHolder;
import com.anchorfree.vpnsdk.exceptions.VpnException;
import com.anchorfree.vpnsdk.exceptions.VpnTransportException;
import com.anchorfree.vpnsdk.network.probe.NetworkProbeFactory;
import com.anchorfree.vpnsdk.notification.S2CController;
import com.anchorfree.vpnsdk.reconnect.ReconnectManager;
import com.anchorfree.vpnsdk.reconnect.ReconnectSettings;
import com.anchorfree.vpnsdk.reconnect.VpnStartArguments;
import com.anchorfree.vpnsdk.tracking.ConnectionEventsReporter;
import com.anchorfree.vpnsdk.tracking.EventConnectionStart;
import com.anchorfree.vpnsdk.userprocess.ConnectionAttemptId;
import com.anchorfree.vpnsdk.utils.Logger;
import com.anchorfree.vpnsdk.vpnservice.credentials.AppPolicy;
import com.anchorfree.vpnsdk.vpnservice.credentials.CaptivePortalChecker;
import com.anchorfree.vpnsdk.vpnservice.credentials.Credentials;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

public class ServiceControl implements VpnTransportCallback {
    public final Permission A;
    public final Logger b = new Logger("ServiceControl");
    public final StateHolder c_3 = new StateHolder();
    public final ServiceReporter e;
    public final VpnService f;
    public final DelegatedScheduledExecutorService g = new DelegatedScheduledExecutorService("ServiceControl");
    public final ScheduledExecutorService h = g;
    public volatile String i = "";
    public final ServiceCredentials j;
    public final TransportErrorCollector k = new TransportErrorCollector();
    public final VpnTransportThreadWrapCallback l = new VpnTransportThreadWrapCallback(g, this);
    public final ServerMessageThreadWrapListener m = new ServerMessageThreadWrapListener(this);
    public volatile TaskCompletionSource<EventConnectionStart> n = new TaskCompletionSource<>();
    public volatile CancellationTokenSource o = new CancellationTokenSource();
    public final VpnService p;
    public final StartArguments q = new StartArguments();
    public volatile VpnTransport r;
    public volatile Credentials s;
    public volatile Task t;
    public volatile TransportFactory u;
    public volatile ServiceControl$2 w;
    public volatile Task x;
    public final ReconnectManager y = new ReconnectManager(this::a);
    public final S2CController z;
    private final ConnectionEventsReporter.Config trackingConfig = new ConnectionEventsReporter.Config(100, 100, 5000);

    public ServiceControl(VpnService service) {
        this.A = new Permission(service);
        this.f = service;
        this.p = service;
        this.j = new ServiceCredentials(service);
        this.z = new S2CController(service);
        this.e = new ServiceReporter(c_3, new ConnectionEventsReporter(trackingConfig,
                new NetworkProbeFactory(Collections.singletonList("localhost"), 1000).a(), service, y));
        k.c.add(this::pickError);
    }

    /** Starts the VPN once the last stop is over; a reconnect does not stop a paused VPN first. */
    public void a(String location, String reason, boolean reconnect, AppPolicy appPolicy, Bundle extras,
                  CompletableCallback callback) {
        i = reason;
        Task last = x == null ? Task.j(null)
                : x.g(new PreviousStopCompleteTask(this, reconnect, reason, CompletableCallback.a, null), g, null);
        last.g(new ReconnectAfterStopContinuation(this, reconnect, callback, location, reason, appPolicy, extras), g, null);
    }

    private void a(VpnStartArguments arguments, String reason) {
        a(arguments.a, reason, true, arguments.c, arguments.d, CompletableCallback.a);
    }

    /** Stops the VPN after error; with callback it may pause for a reconnect, which callback then runs. */
    public void a(VpnException error, Runnable callback) {
        g.execute(new StopWithError(this, callback, "a_error", error));
    }

    /** Stops the VPN for reason, cancelling a connect in progress; moveToPause leaves it PAUSED. */
    public Task j(String reason, CompletableCallback callback, Exception error, boolean moveToPause) {
        o.a();
        // Waits for the connect sequence, whose tracking gives the start event (n) that this stop ends.
        Task sequence = t == null ? Task.j(null) : t;
        t = null;
        Task stop = sequence.e(new GetCompletionTask(this), g, null)
                .g(new StopVpnTask(this, moveToPause, error, n.a, true, reason), g, null)
                .e(new NotifyStopResult(this, moveToPause, callback), g, null);
        x = stop;
        return stop;
    }

    /** A connect failed with error: the VPN stops, then the caller hears of it. */
    public void f(VpnException error, CompletableCallback callback) {
        j("a_error", CompletableCallback.a, error, false).e(new Continuation<Object, Void>() {
            @Override
            public Void a(Task<Object> task) {
                callback.a(error);
                return null;
            }
        }, g, null);
    }

    /** Applies new credentials for location to the connected tunnel. */
    public void k(String location, String reason, Bundle extras, IRemoteCompletableCallback callback) {
        VpnStartArguments current = q.b();
        AppPolicy appPolicy = current == null ? new AppPolicy() : current.c;
        j.b(reason, location, reason, c_3.d, appPolicy, extras, true, o.b())
                .e(new UpdateConfigTask(this, location, reason, appPolicy, extras), g, null)
                .e(new ReportCompletion(callback), g, null);
    }

    /** Sets the state; listeners hear of a change, or of any set when force. */
    public void e(VPNState state, boolean force) {
        boolean changed;
        synchronized (c_3) {
            changed = c_3.c != state;
            c_3.c = state;
        }
        if (changed || force) {
            b.a("State " + state);
            ((AFVpnService) p).a(state);
        }
    }

    // The tunnel's callbacks, on g.
    @Override
    public void c() {
        k.d.clear();
        e(VPNState.CONNECTED, false);
        if (w != null) w.b();
    }

    @Override
    public void L(long bytesRx, long bytesTx) {
        c_3.a = new TrafficStats(bytesRx, bytesTx);
    }

    @Override
    public void d(VpnTransportException error) {
        if (c_3.a() != VPNState.CONNECTED) {
            if (w != null) w.a(error);
            return;
        }
        k.b(error, new ErrorStop(), g);
    }

    // No client takes the transport's other events.
    @Override
    public void a(Parcelable event) {
    }

    /** A server message (ServerMessageDispatchRunnable). */
    public void r0(String message) {
        ((AFVpnService) p).c(message);
    }

    // The config listener (VpnConfigChangeThreadWrapListener.c).
    public void a(TransportFactory transportFactory, NetworkProbeFactory probeFactory) {
        u = transportFactory;
        e.d = new ConnectionEventsReporter(trackingConfig, probeFactory.a(), p, y);
    }

    public void b(ReconnectSettings settings) {
        y.b(settings);
    }

    // The plain tunnel looks for no captive portal.
    public void c(CaptivePortalChecker checker) {
    }

    /** The highest ranked of the transport's errors (VpnExceptionPriorityComparator). */
    private VpnException pickError(List<VpnException> errors) {
        List<VpnException> sorted = new ArrayList<>(errors);
        sorted.sort(new VpnExceptionPriorityComparator(this));
        return sorted.isEmpty() ? null : sorted.get(0);
    }

    /** Stops the VPN with the error the collector picked, to reconnect when the settings say so. */
    private final class ErrorStop implements CompletableCallback {
        @Override
        public void a(VpnException error) {
            ServiceControl.this.a(error, () -> y.h(null, false, "a_error"));
        }

        @Override
        public void b() {
        }
    }

    /** Where the VPN permission dialog starts from. */
    public static final class Permission {
        public final Context a;

        Permission(Context context) {
            this.a = context;
        }
    }

    /** The last start's arguments: a builds, c keeps, b gives them (for reconnects and always-on). */
    public static final class StartArguments {
        private volatile VpnStartArguments kept;

        public VpnStartArguments a(String location, String reason, AppPolicy appPolicy, Bundle extras,
                                   ConnectionAttemptId attemptId) {
            return new VpnStartArguments(location, reason, appPolicy, extras, attemptId);
        }

        public VpnStartArguments b() {
            return kept;
        }

        public void c(VpnStartArguments arguments) {
            kept = arguments;
        }
    }
}
