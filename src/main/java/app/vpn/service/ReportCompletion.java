/*
 * Continuation that turns a finished task into a call on a remote completion callback: l6 with an
 * ExceptionContainer holding the k() value cast to VpnException when o() is true, otherwise H().
 */
package app.vpn.service;

import android.os.RemoteException;

import com.anchorfree.bolts.Continuation;
import com.anchorfree.bolts.Task;
import com.anchorfree.vpnsdk.exceptions.VpnException;
import com.anchorfree.vpnsdk.vpnservice.ExceptionContainer;
import com.anchorfree.vpnsdk.vpnservice.IRemoteCompletableCallback;

public final class ReportCompletion implements Continuation {

    public final IRemoteCompletableCallback callback;

    public ReportCompletion(IRemoteCompletableCallback callback) {
        this.callback = callback;
    }

    @Override
    public Object a(Task task) throws RemoteException {
        if (task.o()) {
            callback.l6(new ExceptionContainer(VpnException.cast(task.k())));
        } else {
            callback.H();
        }
        return null;
    }
}
