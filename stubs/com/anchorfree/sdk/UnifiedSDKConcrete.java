// Stand-in for the Unified SDK's UnifiedSDKConcrete (outside code): an SDK instance for one
// carrier: its backend and b, its VPN.
package com.anchorfree.sdk;

import com.anchorfree.partner.api.ClientInfo;

public class UnifiedSDKConcrete extends UnifiedSDK {
    private final CarrierBackend backend;
    public final CarrierVPN b;

    public UnifiedSDKConcrete(ClientInfo info, UnifiedSDKConfig config) {
        UnifiedSDKGlobal global = UnifiedSDKGlobal.c();
        backend = new CarrierBackend(info, global);
        b = new CarrierVPN(info, global);
    }

    @Override
    public CarrierBackend a() {
        return backend;
    }

    @Override
    public CarrierVPN getVPN() {
        return b;
    }
}
