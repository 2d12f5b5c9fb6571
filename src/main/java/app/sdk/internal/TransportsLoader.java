/*
 * Callable that reads the transports JSON saved under the extra transports key and converts it to
 * a list, using the Type from UnifiedSDKConfigSource$1.
 */
package app.sdk.internal;

import com.anchorfree.sdk.UnifiedSDKConfigSource;
import com.anchorfree.sdk.UnifiedSDKConfigSource$1;

import java.lang.reflect.Type;
import java.util.List;
import java.util.concurrent.Callable;

public final class TransportsLoader implements Callable<List<?>> {

    public final UnifiedSDKConfigSource configSource;

    public TransportsLoader(UnifiedSDKConfigSource configSource) {
        this.configSource = configSource;
    }

    @Override
    public List<?> call() {
        final Type transportsType = new UnifiedSDKConfigSource$1(configSource)
                .b;
        // When nothing is saved, the default comes from configSource.c looked up with
        // "com.anchorfree.sdk.transports", so either source goes through the same converter.
        final String jsonTransports = configSource.d.e(
                "sdk:config:extra:transports",
                configSource.c
                        .b(
                                "com.anchorfree.sdk.transports"));
        return configSource.e.e(jsonTransports,
                transportsType);
    }
}
