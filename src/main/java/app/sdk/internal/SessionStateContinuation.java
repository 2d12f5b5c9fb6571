/*
 * Copies a VPNState from the preceding task into builder.d and returns that same builder, so the
 * next step works on the updated object.
 */
package app.sdk.internal;

import com.anchorfree.bolts.Continuation;
import com.anchorfree.bolts.Task;
import com.anchorfree.sdk.SessionInfo;
import com.anchorfree.vpnsdk.vpnservice.VPNState;

public final class SessionStateContinuation implements Continuation {
    public final SessionInfo.Builder builder;

    @Override public Object then(Task task) {
        VPNState state = (VPNState) task.l();
        // A null state leaves builder.d unchanged, and the builder is returned either way.
        if (state != null)
            builder.d = state;
        return builder;
    }

    public SessionStateContinuation(SessionInfo.Builder builder) {
        this.builder = builder;
    }
}
