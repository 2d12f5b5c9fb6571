// Stand-in for the Unified SDK's UnifiedSDKConfigSource (outside code): the SDK's stored settings
// (transports, client info, notification config): b its executor, c the manifest meta-data, d the
// storage, e JSON. a() reloads the stored transports; d(time) notes when the network blocked the VPN.
package com.anchorfree.sdk;

import android.content.Context;
import app.sdk.internal.TransportsLoader;
import com.anchorfree.bolts.Task;
import com.anchorfree.partner.api.utils.GsonParser;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class UnifiedSDKConfigSource {
    public final Executor b = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "sdk-config");
        thread.setDaemon(true);
        return thread;
    });
    public final MetaDataReader c;
    public final KeyValueStorage d;
    public final GsonParser e;

    public UnifiedSDKConfigSource(Context context, KeyValueStorage storage, GsonParser gson) {
        c = new MetaDataReader(context);
        d = storage;
        e = gson;
    }

    public Task<List<?>> a() {
        return Task.a(new TransportsLoader(this), b);
    }

    public void d(long time) {
        ((KeyValueStorageImpl.BatchEditorImpl) d.d()).b("sdk:config:cnl:blocked-time", time).a();
    }
}
