// Stand-in for the Unified SDK's RemoteConfigLoader (outside code): what the remote config cache
// and fetch steps work with: b the update listeners, d the backend, e carrier id, f the cache,
// g the event bus, h the executor.
package com.anchorfree.sdk;

import com.anchorfree.vpnsdk.utils.Logger;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class RemoteConfigLoader {
    public static final Logger a = new Logger("RemoteConfigLoader");
    public static final List<UpdateListener> b = new ArrayList<>();
    public final BackendBolts d;
    public final String e;
    public final RemoteConfigRepository f;
    public final EventBus g;
    public final Executor h;

    public RemoteConfigLoader(BackendBolts backend, String carrierId, RemoteConfigRepository repository, EventBus bus, Executor executor) {
        d = backend;
        e = carrierId;
        f = repository;
        g = bus;
        h = executor;
    }

    public interface UpdateListener {
        void a();
    }
}
