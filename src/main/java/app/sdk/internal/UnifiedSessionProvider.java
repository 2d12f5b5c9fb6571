/*
 * Holds a UnifiedSDKGlobal as a Telemetry session provider and declares no methods of its own.
 */
package app.sdk.internal;

import com.anchorfree.sdk.Telemetry;
import com.anchorfree.sdk.UnifiedSDKGlobal;

public final class UnifiedSessionProvider implements Telemetry.SessionProvider {
    public final UnifiedSDKGlobal sdk;

    public UnifiedSessionProvider(UnifiedSDKGlobal sdk) {
        this.sdk = sdk;
    }
}
