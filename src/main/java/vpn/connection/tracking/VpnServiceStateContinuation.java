/*
 * Continuation used in the success branch of StartResultContinuation. It ignores the task it
 * receives and returns the result of i on reporter.d cast to AFVpnService; a d of any other type
 * throws ClassCastException.
 */
package vpn.connection.tracking;

import com.anchorfree.bolts.Continuation;
import com.anchorfree.bolts.Task;
import com.anchorfree.vpnsdk.tracking.ConnectionEventsReporter;
import com.anchorfree.vpnsdk.vpnservice.AFVpnService;

public final class VpnServiceStateContinuation implements Continuation {

    public final ConnectionEventsReporter reporter;

    public VpnServiceStateContinuation(ConnectionEventsReporter reporter) {
        this.reporter = reporter;
    }

    @Override
    public Object a(Task task) {
        return ((AFVpnService) reporter.d).i();
    }
}
