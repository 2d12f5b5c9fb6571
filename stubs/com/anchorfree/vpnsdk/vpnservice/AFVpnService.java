// Stand-in for the VPN SDK's AFVpnService (outside code): the VPN service. w (also r) is its
// ServiceControl, p the tunnel, x gives its ReconnectManager, e its last start arguments; m, n and o
// are what its clients see (state, server message, remote listeners, notification data). Its
// binder is IVpnControlServiceImpl.
package com.anchorfree.vpnsdk.vpnservice;

import android.content.Intent;
import android.net.VpnService;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteCallbackList;
import android.os.RemoteException;
import app.vpn.service.ControllerInitRunnable;
import app.vpn.service.GetStatus;
import app.vpn.service.PrepareService;
import app.vpn.tasks.LogLevelLoadTask;
import app.vpn.tasks.LoggerConfigTask;
import com.anchorfree.bolts.Task;
import com.anchorfree.bolts.TaskCompletionSource;
import com.anchorfree.sdk.KeyValueStorageImpl;
import com.anchorfree.vpnsdk.callbacks.CompletableCallback;
import com.anchorfree.vpnsdk.reconnect.NotificationData;
import com.anchorfree.vpnsdk.reconnect.ReconnectManager;
import com.anchorfree.vpnsdk.utils.Logger;
import com.anchorfree.vpnsdk.vpnservice.credentials.AppPolicy;
import com.google.gson.Gson;
import java.util.Collections;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class AFVpnService extends VpnService {
    public static final Executor b = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "AFVpnService");
        thread.setDaemon(true);
        return thread;
    });
    public final Logger d = new Logger("AFVpnService");
    public ServiceControl.StartArguments e;
    public final Clients m = new Clients();
    public final Clients n = m;
    public final Clients o = m;
    public volatile VpnTransport p;
    public ServiceControl r;
    public ServiceControl w;
    public final TaskCompletionSource<ReconnectManager> x = new TaskCompletionSource<>();
    private final IVpnControlServiceImpl binder = new IVpnControlServiceImpl(this);

    @Override
    public void onCreate() {
        super.onCreate();
        w = new ServiceControl(this);
        r = w;
        e = w.q;
        x.f(w.y);
        // The service's log delegate: its level, then its storage (LoggerSetupTask's two steps).
        KeyValueStorageImpl storage = new KeyValueStorageImpl(this);
        Task.c(new LogLevelLoadTask(Logger.a, storage));
        Task.c(new LoggerConfigTask(Logger.a, new Gson(), storage));
        b.execute(new ControllerInitRunnable(this));
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The system binds with SERVICE_INTERFACE; VpnService answers that itself.
        return intent != null && SERVICE_INTERFACE.equals(intent.getAction()) ? super.onBind(intent) : binder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The system starts the service this way for always-on VPN.
        if (intent == null || SERVICE_INTERFACE.equals(intent.getAction())) b.execute(new PrepareService(this));
        return START_NOT_STICKY;
    }

    /** The tunnel's connection status. */
    public ConnectionStatus h() {
        VpnTransport transport = p;
        return transport == null ? new ConnectionStatus(Collections.emptyList()) : transport.c();
    }

    /** h() through GetStatus on b. */
    public Task<Object> i() {
        return Task.a(new GetStatus(binder), b);
    }

    public void j(String location, String reason, boolean reconnect, AppPolicy appPolicy, Bundle extras,
                  CompletableCallback callback) {
        w.a(location, reason, reconnect, appPolicy, extras, callback);
    }

    public void k(String location, String reason, Bundle extras, IRemoteCompletableCallback callback) {
        w.k(location, reason, extras, callback);
    }

    /** Sets the state and tells the remote state listeners. */
    void a(VPNState state) {
        m.a = state;
        RemoteCallbackList<IRemoteVpnStateListener> listeners = n.d;
        synchronized (listeners) {
            for (int index = listeners.beginBroadcast() - 1; index >= 0; index--) {
                try {
                    listeners.getBroadcastItem(index).F0(state);
                } catch (RemoteException | RuntimeException e) {
                    d.f(e);
                }
            }
            listeners.finishBroadcast();
        }
    }

    void c(String message) {
        Bundle bundle = new Bundle();
        bundle.putString("message", message);
        m.b = bundle;
    }

    /**
     * What the service's clients see: a the state, b the last server message (b() a copy), c-f the
     * remote traffic, state, server message and data listeners, i the notification's data.
     */
    public static final class Clients {
        public volatile VPNState a = VPNState.IDLE;
        public volatile Bundle b = new Bundle();
        public final RemoteCallbackList<IRemoteTrafficListener> c = new RemoteCallbackList<>();
        public final RemoteCallbackList<IRemoteVpnStateListener> d = new RemoteCallbackList<>();
        public final RemoteCallbackList<IRemoteServerMessageListener> e = new RemoteCallbackList<>();
        public final RemoteCallbackList<IRemoteVpnDataCallback> f = new RemoteCallbackList<>();
        public volatile NotificationData i;

        public VPNState a() {
            return a;
        }

        public Bundle b() {
            return new Bundle(b);
        }
    }
}
