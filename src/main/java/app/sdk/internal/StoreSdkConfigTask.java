/*
 * Callable that chains three c calls on one batch editor from configSource.d and calls a() once.
 * The instance key goes in as given, while clientInfo and config are first passed through
 * configSource.e.i. configSource's fields are read when call() runs, not when the task is built.
 */
package app.sdk.internal;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.sdk.KeyValueStorageImpl;
import com.anchorfree.sdk.UnifiedSDKConfig;
import com.anchorfree.sdk.UnifiedSDKConfigSource;
import java.util.concurrent.Callable;

/**
 * Saves the instance key, client info and SDK config of the last start. ClientInfoLoader reads the
 * client info back.
 */
public final class StoreSdkConfigTask implements Callable<Void> {
    public final UnifiedSDKConfigSource configSource;
    public final String instanceKey;
    public final ClientInfo clientInfo;
    public final UnifiedSDKConfig config;

    public StoreSdkConfigTask(UnifiedSDKConfigSource configSource, String instanceKey, ClientInfo clientInfo,
                              UnifiedSDKConfig config) {
        this.configSource = configSource;
        this.instanceKey = instanceKey;
        this.clientInfo = clientInfo;
        this.config = config;
    }

    /**
     * If configSource.e.i throws for either object, a() is never reached for this batch.
     */
    @Override
    public Void call() {
        ((KeyValueStorageImpl.BatchEditorImpl) configSource.d.d())
                .c("sdk:config:last-start:key", instanceKey)
                .c("sdk:config:last-start:client", configSource.e.i(clientInfo))
                .c("sdk:config:last-start:config", configSource.e.i(config))
                .a();
        return null;
    }
}
