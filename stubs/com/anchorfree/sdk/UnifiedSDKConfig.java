// Stand-in for the Unified SDK's UnifiedSDKConfig (outside code): an SDK instance's settings; the
// app keeps every default, so it holds none.
package com.anchorfree.sdk;

public class UnifiedSDKConfig {
    public UnifiedSDKConfig(UnifiedSDKConfigBuilder builder) {
    }

    public static UnifiedSDKConfigBuilder newBuilder() {
        return new UnifiedSDKConfigBuilder();
    }
}
