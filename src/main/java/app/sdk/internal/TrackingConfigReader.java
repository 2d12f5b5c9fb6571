/*
 * Callable that returns the string saved under the extra tracking key, read through
 * configSource.d, or an empty string when nothing is saved.
 */
package app.sdk.internal;

import com.anchorfree.sdk.UnifiedSDKConfigSource;

import java.util.concurrent.Callable;

public final class TrackingConfigReader implements Callable<String> {

    public final UnifiedSDKConfigSource configSource;

    public TrackingConfigReader(UnifiedSDKConfigSource configSource) {
        this.configSource = configSource;
    }

    @Override
    public String call() {
        return configSource.d
                .e("sdk:config:extra:tracking", "");
    }
}
