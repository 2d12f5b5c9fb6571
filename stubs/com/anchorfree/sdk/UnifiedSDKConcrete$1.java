// Stand-in for the Unified SDK's UnifiedSDKConcrete$1 (outside code): the instance's network-change
// listener; this$0 = its instance, whose VPN restarts with the session config of the new network.
package com.anchorfree.sdk;

public class UnifiedSDKConcrete$1 {
    public final UnifiedSDKConcrete this$0;

    public UnifiedSDKConcrete$1(UnifiedSDKConcrete sdk) {
        this$0 = sdk;
    }
}
