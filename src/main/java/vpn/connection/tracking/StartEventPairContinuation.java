/*
 * Continuation that pairs the received task's result, cast to EventConnectionStart, with a
 * ConnectionStatus fixed at construction. A null result is not checked and goes into the pair as
 * null.
 */
package vpn.connection.tracking;

import android.util.Pair;

import com.anchorfree.bolts.Continuation;
import com.anchorfree.bolts.Task;
import com.anchorfree.vpnsdk.tracking.EventConnectionStart;
import com.anchorfree.vpnsdk.vpnservice.ConnectionStatus;

public final class StartEventPairContinuation implements Continuation {

    public final ConnectionStatus status;

    public StartEventPairContinuation(ConnectionStatus status) {
        this.status = status;
    }

    @Override
    public Object a(Task task) {
        return new Pair<>((EventConnectionStart) task.l(), status);
    }
}
