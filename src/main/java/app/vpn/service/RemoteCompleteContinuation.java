package app.vpn.service;

import android.os.RemoteException;

import com.anchorfree.bolts.Continuation;
import com.anchorfree.bolts.Task;
import com.anchorfree.vpnsdk.vpnservice.AFVpnService;
import com.anchorfree.vpnsdk.vpnservice.IRemoteCompletableCallback;

import java.util.concurrent.Executor;

public final class RemoteCompleteContinuation implements Continuation {
    public final IRemoteCompletableCallback callback;

    public RemoteCompleteContinuation(IRemoteCompletableCallback iRemoteCompletableCallback) {
        this.callback = iRemoteCompletableCallback;
    }

    @Override
    public final Object a(Task task) throws RemoteException {
        IRemoteCompletableCallback iRemoteCompletableCallback = this.callback;
        Executor executor = AFVpnService.b;
        // Calls H whatever the task's outcome, because the task is never inspected. A
        // RemoteException from H propagates out of a.
        iRemoteCompletableCallback.H();
        return null;
    }
}
