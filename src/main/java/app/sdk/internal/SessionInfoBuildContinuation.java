/*
 * Builds a SessionInfo from the SessionInfo.Builder produced by the preceding task, and shares a
 * single instance across chains.
 */
package app.sdk.internal;

import com.anchorfree.bolts.Continuation;
import com.anchorfree.bolts.Task;
import com.anchorfree.sdk.SessionInfo;
import com.anchorfree.sdk.UnifiedSDKGlobal;
import com.anchorfree.vpnsdk.utils.Logger;

import java.util.Objects;

public final class SessionInfoBuildContinuation implements Continuation {
    public static final SessionInfoBuildContinuation instance = new SessionInfoBuildContinuation();

    @Override public Object then(Task task) {
        SessionInfo.Builder builder;
        Logger logger = UnifiedSDKGlobal.a;
        builder = (SessionInfo.Builder) task.l();
        // A null builder throws NullPointerException before the SessionInfo constructor runs.
        Objects.requireNonNull(builder);
        return new SessionInfo(builder);
    }
}
