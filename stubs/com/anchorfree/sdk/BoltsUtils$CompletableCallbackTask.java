// Stand-in for the Unified SDK's BoltsUtils$CompletableCallbackTask (outside code): a
// CompletableCallback that completes its task (b.a) or fails it with the error it is given.
package com.anchorfree.sdk;

import com.anchorfree.bolts.TaskCompletionSource;
import com.anchorfree.vpnsdk.callbacks.CompletableCallback;
import com.anchorfree.vpnsdk.exceptions.VpnException;

public class BoltsUtils$CompletableCallbackTask implements CompletableCallback {
    public final TaskCompletionSource<Void> b = new TaskCompletionSource<>();

    @Override
    public void a(VpnException e) {
        b.e(e);
    }

    @Override
    public void b() {
        b.f(null);
    }
}
