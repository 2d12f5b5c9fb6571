/*
 * Callable that takes a batch editor from configSource.d, stores notificationConfig under one key
 * after passing it through configSource.e.i, and calls a() at once.
 */
package app.sdk.internal;

import com.anchorfree.sdk.KeyValueStorageImpl;
import com.anchorfree.sdk.NotificationConfig;
import com.anchorfree.sdk.UnifiedSDKConfigSource;
import java.util.concurrent.Callable;

/**
 * Saves the notification config as JSON.
 */
public final class UpdateNotificationTask implements Callable<Void> {
    public final UnifiedSDKConfigSource configSource;
    /**
     * Held by reference and converted only when call() runs, so any change made to it before then
     * is what gets saved.
     */
    public final NotificationConfig notificationConfig;

    public UpdateNotificationTask(UnifiedSDKConfigSource configSource, NotificationConfig notificationConfig) {
        this.configSource = configSource;
        this.notificationConfig = notificationConfig;
    }

    @Override
    public Void call() {
        ((KeyValueStorageImpl.BatchEditorImpl) configSource.d.d())
                .c("sdk:config:notification", configSource.e.i(notificationConfig)).a();
        return null;
    }
}
