/*
 * Passes a task on unchanged unless task.o() is true; then the cast task.k() exception is sent to
 * the remote callback in an ExceptionContainer and rethrown.
 */
package app.vpn.service;

import com.anchorfree.bolts.Continuation;
import com.anchorfree.bolts.Task;
import com.anchorfree.vpnsdk.exceptions.VpnException;
import com.anchorfree.vpnsdk.vpnservice.ExceptionContainer;
import com.anchorfree.vpnsdk.vpnservice.IRemoteCompletableCallback;

public final class RemoteErrorContinuation implements Continuation {
    public final IRemoteCompletableCallback callback;

    public RemoteErrorContinuation(IRemoteCompletableCallback callback) {
        this.callback = callback;
    }

    @Override
    public final Object a(Task task) throws Exception {
        if (!task.o()) {
            // The Task itself is returned, not its result, so the next step receives a Task.
            return task;
        }
        callback.l6(new ExceptionContainer(VpnException.cast(task.k())));
        throw task.k();
    }
}
