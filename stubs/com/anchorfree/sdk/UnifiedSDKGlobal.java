// Stand-in for the Unified SDK's UnifiedSDKGlobal (outside code): the SDK's process-wide parts,
// made for the running application by c(). a logger, b the SDK executor, c_3 the callback executor
// (main thread), d the log delegate (set up by LoggerSetupTask), j the remote
// VPN, l the config source.
package com.anchorfree.sdk;

import android.app.ActivityThread;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import app.vpn.tasks.LoggerSetupTask;
import com.anchorfree.bolts.Task;
import com.anchorfree.partner.api.utils.GsonParser;
import com.anchorfree.vpnsdk.HydraLogDelegate;
import com.anchorfree.vpnsdk.utils.Logger;
import com.google.gson.Gson;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class UnifiedSDKGlobal {
    public static final Logger a = new Logger("UnifiedSDK");
    public static final Executor b = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "unified-sdk");
        thread.setDaemon(true);
        return thread;
    });
    public static final Executor c_3 = command -> new Handler(Looper.getMainLooper()).post(command);
    private static UnifiedSDKGlobal instance;

    public final Context context;
    public final KeyValueStorage storage;
    public final GsonParser gson = new GsonParser();
    public final EventBus bus = new EventBus(b);
    public final HydraLogDelegate d = Logger.a;
    public final RemoteVpnBolts j;
    public final UnifiedSDKConfigSource l;

    UnifiedSDKGlobal(Context context) {
        this.context = context;
        storage = new KeyValueStorageImpl(context);
        l = new UnifiedSDKConfigSource(context, storage, gson);
        j = new RemoteVpnBolts(context);
        Task.c(new LoggerSetupTask(d, storage, new Gson()));
    }

    /** The instance of the running application (a new application gets a new instance). */
    public static UnifiedSDKGlobal c() {
        // Read outside the lock: the host may hold its application lock while it waits for this one.
        Context app = ActivityThread.currentApplication();
        synchronized (UnifiedSDKGlobal.class) {
            if (instance == null || instance.context != app) {
                instance = new UnifiedSDKGlobal(app);
            }
            return instance;
        }
    }

    public String appVersion() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
