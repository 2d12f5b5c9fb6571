// Stand-in for the VPN SDK's RemoteVpn (outside code): the app side of the VPN service. a() binds to
// AFVpnService and gives its control binder; o_2 runs the calls to it, n_2 (main thread) the answers.
package com.anchorfree.vpnsdk.userprocess;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.anchorfree.bolts.Task;
import com.anchorfree.bolts.TaskCompletionSource;
import com.anchorfree.vpnsdk.exceptions.ServiceBindFailedException;
import com.anchorfree.vpnsdk.vpnservice.AFVpnService;
import com.anchorfree.vpnsdk.vpnservice.IVpnControlServiceImpl;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class RemoteVpn {
    public final Executor o_2 = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "RemoteVpn");
        thread.setDaemon(true);
        return thread;
    });
    public final Executor n_2 = new Handler(Looper.getMainLooper())::post;
    private final Context context;
    private TaskCompletionSource<IVpnControlServiceImpl> bound;

    public RemoteVpn(Context context) {
        this.context = context.getApplicationContext() == null ? context : context.getApplicationContext();
    }

    /** The service's control binder, binding first when not bound. */
    public synchronized Task<IVpnControlServiceImpl> a() {
        if (bound == null || bound.a.o()) {
            TaskCompletionSource<IVpnControlServiceImpl> source = new TaskCompletionSource<>();
            bound = source;
            ServiceConnection connection = new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName name, IBinder service) {
                    source.f((IVpnControlServiceImpl) service);
                }

                @Override
                public void onServiceDisconnected(ComponentName name) {
                    disconnected(source);
                }
            };
            if (!context.bindService(new Intent(context, AFVpnService.class), connection, Context.BIND_AUTO_CREATE)) {
                source.e(new ServiceBindFailedException());
            }
        }
        return bound.a;
    }

    private synchronized void disconnected(TaskCompletionSource<IVpnControlServiceImpl> source) {
        if (bound == source) bound = null;
    }
}
