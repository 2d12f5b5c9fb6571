// Stand-in support for the Unified SDK's remote calls (outside code): passes the VPN service's
// answer to a request on to a CompletableCallback.
package com.anchorfree.sdk;

import com.anchorfree.vpnsdk.callbacks.CompletableCallback;
import com.anchorfree.vpnsdk.vpnservice.ExceptionContainer;
import com.anchorfree.vpnsdk.vpnservice.IRemoteCompletableCallback;

public class RemoteCompletableCallback implements IRemoteCompletableCallback {
    private final CompletableCallback callback;

    public RemoteCompletableCallback(CompletableCallback callback) {
        this.callback = callback;
    }

    @Override
    public void H() {
        callback.b();
    }

    @Override
    public void l6(ExceptionContainer error) {
        callback.a(error.a);
    }
}
