/*
 * Passes TrafficStats from the preceding task to a TrafficListener by calling listener.L with
 * stats.c_3 and stats.b. A null result sends nothing.
 */
package app.sdk.internal;

import com.anchorfree.bolts.Continuation;
import com.anchorfree.bolts.Task;
import com.anchorfree.sdk.UnifiedSDK;
import com.anchorfree.vpnsdk.callbacks.TrafficListener;
import com.anchorfree.vpnsdk.vpnservice.TrafficStats;

import java.util.Map;

public final class TrafficStatsContinuation implements Continuation {
    public final TrafficListener listener;

    @Override public Object then(Task task) {
        Map<String, UnifiedSDK> instances = UnifiedSDK.a;
        // task.l() must hold TrafficStats or null, otherwise the cast throws.
        TrafficStats stats = (TrafficStats) task.l();
        if (stats != null) {
            listener.L(stats.c_3, stats.b);
        }
        // Returns null, so later steps receive no value from this one.
        return null;
    }

    public TrafficStatsContinuation(TrafficListener listener) {
        this.listener = listener;
    }
}
