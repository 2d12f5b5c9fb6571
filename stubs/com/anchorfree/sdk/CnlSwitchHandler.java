// Stand-in for the Unified SDK's CnlSwitchHandler (outside code): switches carriers when the
// network changes. b the event bus, c the carriers and their network rules, d their VPN states,
// e the executor; b() re-checks after a scan through CarrierSupportCheck and
// SwitchStateChain.
package com.anchorfree.sdk;

import app.sdk.internal.CarrierSupportCheck;
import app.sdk.internal.SwitchStateChain;
import com.anchorfree.bolts.Continuation;
import com.anchorfree.bolts.Task;
import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.vpnsdk.utils.Logger;
import com.anchorfree.vpnsdk.vpnservice.VPNState;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

public class CnlSwitchHandler {
    public static final Logger a = new Logger("CnlSwitchHandler");
    public final EventBus b;
    public final Carriers c = new Carriers();
    public final States d = new States(c);
    public final Executor e;

    public CnlSwitchHandler(EventBus bus, Executor executor) {
        b = bus;
        e = executor;
    }

    public void b() {
        c.b().e(new CarrierSupportCheck(this), e, null).g(new Continuation<Boolean, Task<Void>>() {
            @Override
            public Task<Void> a(Task<Boolean> supported) {
                return Boolean.TRUE.equals(supported.l()) ? Task.j(0L).g(new SwitchStateChain(CnlSwitchHandler.this), e, null) : Task.j(null);
            }
        }, e, null);
    }

    public static class Carriers {
        final List<ClientInfo> carriers = new ArrayList<>();
        final Map<String, List<String>> networks = new HashMap<>();

        /** The network rules of a carrier. */
        public List<String> a(String carrierId) {
            return networks.getOrDefault(carrierId, Collections.emptyList());
        }

        public Task<List<ClientInfo>> b() {
            return Task.j(new ArrayList<>(carriers));
        }
    }

    public static class States {
        public final Carriers c;
        final Map<String, VPNState> states = new HashMap<>();

        States(Carriers carriers) {
            c = carriers;
        }

        public VPNState a(String carrierId) {
            return states.get(carrierId);
        }
    }
}
