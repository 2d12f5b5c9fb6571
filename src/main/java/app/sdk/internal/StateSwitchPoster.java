/*
 * Continuation that, given the current client list, posts StateSwitchEvents through the switch
 * handler's b. The Long result of the captured task is treated as a manual-connect value. A client
 * with no known state gets a CONNECTED event when that value is non-zero.
 */
package app.sdk.internal;

import android.util.Pair;

import com.anchorfree.bolts.Continuation;
import com.anchorfree.bolts.Task;
import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.sdk.CnlSwitchHandler;
import com.anchorfree.sdk.StateSwitchEvent;
import com.anchorfree.vpnsdk.vpnservice.VPNState;

import java.util.List;

public final class StateSwitchPoster implements Continuation<List<ClientInfo>, Void> {

    public final CnlSwitchHandler switchHandler;
    public final Task task;

    public StateSwitchPoster(CnlSwitchHandler switchHandler, Task task) {
        this.switchHandler = switchHandler;
        this.task = task;
    }

    @Override
    public Void a(Task<List<ClientInfo>> clientsTask) throws Exception {
        final Long manualConnect = (Long) task.l();
        List<ClientInfo> clients = clientsTask.l();
        if (clients != null) {
            for (ClientInfo client : clients) {
                // The lookup by carrier id picks the branch; the first client with a non-null
                // state gets its own state posted.
                VPNState state = switchHandler.d.a(client.getCarrierId());
                if (state != null) {
                    CnlSwitchHandler.a.b("Post StateSwitchEvent for state: %s info: %s", state, client);
                    switchHandler.b.a(
                            new StateSwitchEvent(Pair.create(state,
                                    client)));
                    // The loop ends here. With manualConnect 5 and clients A (no state), B (state
                    // S) and C, A gets CONNECTED, B gets S and C is never checked.
                    break;
                } else {
                    // Null and 0 both mean no manual connect, so nothing is posted for this
                    // client.
                    if (manualConnect != null && manualConnect != 0) {
                        CnlSwitchHandler.a.b("Post StateSwitchEvent for state: %s info: %s for manualConnect: %d",
                                VPNState.CONNECTED, client, manualConnect);
                        switchHandler.b.a(
                                new StateSwitchEvent(Pair.create(VPNState.CONNECTED,
                                        client)));
                    }
                }
            }
        }
        return null;
    }
}
