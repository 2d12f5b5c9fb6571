// Stand-in for the Unified SDK's BoltsUtils$CallbackTask (outside code): a Callback that completes
// its task (a.a) with the result or the error it is given.
package com.anchorfree.sdk;

import com.anchorfree.bolts.TaskCompletionSource;
import com.anchorfree.vpnsdk.callbacks.Callback;
import com.anchorfree.vpnsdk.exceptions.VpnException;

public class BoltsUtils$CallbackTask<T> implements Callback<T> {
    public final TaskCompletionSource<T> a = new TaskCompletionSource<>();

    @Override
    public void a(VpnException e) {
        a.e(e);
    }

    @Override
    public void b(T result) {
        a.f(result);
    }
}
