/*
 * Callable that stores the whole transport list as one entry: configSource.e.i converts it, and a
 * single batch editor from configSource.d writes it with one a() call.
 */
package app.sdk.internal;

import com.anchorfree.sdk.KeyValueStorageImpl;
import com.anchorfree.sdk.TransportConfig;
import com.anchorfree.sdk.UnifiedSDKConfigSource;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Saves the transports as JSON under the key TransportsLoader reads back.
 */
public final class UpdateTransportsTask implements Callable<Void> {
    public final UnifiedSDKConfigSource configSource;
    /**
     * The list is converted only when call() runs, so changes made to it before then are what gets
     * saved.
     */
    public final List<TransportConfig> transports;

    public UpdateTransportsTask(UnifiedSDKConfigSource configSource, List<TransportConfig> transports) {
        this.configSource = configSource;
        this.transports = transports;
    }

    @Override
    public Void call() {
        ((KeyValueStorageImpl.BatchEditorImpl) configSource.d.d())
                .c("sdk:config:extra:transports", configSource.e.i(transports)).a();
        return null;
    }
}
