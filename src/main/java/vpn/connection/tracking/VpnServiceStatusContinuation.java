/*
 * Continuation whose a discards its task argument and returns what i gives on reporter.d after
 * casting d to AFVpnService. A d of any other type throws ClassCastException.
 */
package vpn.connection.tracking;

import com.anchorfree.bolts.Continuation;
import com.anchorfree.bolts.Task;
import com.anchorfree.vpnsdk.tracking.ConnectionEventsReporter;
import com.anchorfree.vpnsdk.vpnservice.AFVpnService;

public final class VpnServiceStatusContinuation implements Continuation {

    public final ConnectionEventsReporter reporter;

    public VpnServiceStatusContinuation(ConnectionEventsReporter reporter) {
        this.reporter = reporter;
    }

    @Override
    public Object a(Task task) {
        return ((AFVpnService) reporter.d).i();
    }
}
