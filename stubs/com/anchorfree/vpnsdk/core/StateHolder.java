// Stand-in for the VPN SDK's StateHolder (outside code): the VPN service's current state, guarded by
// its own lock: c the state (a() reads it), d the current connection attempt, a the traffic so far.
package com.anchorfree.vpnsdk.core;

import com.anchorfree.vpnsdk.userprocess.ConnectionAttemptId;
import com.anchorfree.vpnsdk.vpnservice.TrafficStats;
import com.anchorfree.vpnsdk.vpnservice.VPNState;

public class StateHolder {
    public volatile TrafficStats a = new TrafficStats(0, 0);
    public VPNState c = VPNState.IDLE;
    public volatile ConnectionAttemptId d;

    public synchronized VPNState a() {
        return c;
    }
}
