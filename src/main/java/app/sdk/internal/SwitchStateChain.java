/*
 * Continuation that gets the client list task from switchHandler.c.b() and chains
 * StateSwitchPoster onto it, using the handler's e executor.
 */
package app.sdk.internal;

import com.anchorfree.bolts.Continuation;
import com.anchorfree.bolts.Task;
import com.anchorfree.sdk.CnlSwitchHandler;

public final class SwitchStateChain implements Continuation<Long, Task<Void>> {

    public final CnlSwitchHandler switchHandler;

    public SwitchStateChain(CnlSwitchHandler switchHandler) {
        this.switchHandler = switchHandler;
    }

    @Override
    public Task<Void> a(Task<Long> task) throws Exception {
        // The incoming Long task is passed along so StateSwitchPoster can read its value when the
        // list arrives.
        return switchHandler.c.b().e(
                new StateSwitchPoster(switchHandler, task),
                switchHandler.e, null);
    }
}
