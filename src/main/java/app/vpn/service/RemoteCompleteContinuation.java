/*
 * Calls H on the remote IRemoteCompletableCallback whenever it runs, ignoring the task it
 * receives; a RemoteException from H propagates out of a.
 */
package app.vpn.service;

import android.os.RemoteException;

import com.anchorfree.bolts.Continuation;
import com.anchorfree.bolts.Task;
import com.anchorfree.vpnsdk.vpnservice.IRemoteCompletableCallback;

public final class RemoteCompleteContinuation implements Continuation {
    public final IRemoteCompletableCallback callback;

    public RemoteCompleteContinuation(IRemoteCompletableCallback callback) {
        this.callback = callback;
    }

    @Override
    public final Object a(Task task) throws RemoteException {
        callback.H();
        return null;
    }
}
