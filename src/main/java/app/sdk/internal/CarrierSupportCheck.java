/*
 * Continuation that reports whether any client in a list has a non-empty lookup result for its
 * carrier id from the switch handler's d.c.
 */
package app.sdk.internal;

import com.anchorfree.bolts.Continuation;
import com.anchorfree.bolts.Task;
import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.sdk.CnlSwitchHandler;

import java.util.List;

public final class CarrierSupportCheck implements Continuation<List<ClientInfo>, Boolean> {

    public final CnlSwitchHandler switchHandler;

    public CarrierSupportCheck(CnlSwitchHandler switchHandler) {
        this.switchHandler = switchHandler;
    }

    @Override
    public Boolean a(Task<List<ClientInfo>> task) throws Exception {
        List<ClientInfo> carriers = task.l();
        // A null list gives false, the same as an empty one.
        if (carriers != null) {
            for (ClientInfo carrier : carriers) {
                // Returns at the first match; for lookup sizes 0, 2, 5 the answer is true at the
                // second client.
                if (switchHandler.d.c.a(carrier.getCarrierId()).size() > 0) {
                    return true;
                }
            }
        }
        return false;
    }
}
