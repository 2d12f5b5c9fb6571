// Stand-in for the partner SDK's RemainingTraffic (outside code): the user's traffic limit and use.
package com.anchorfree.partner.api.response;

public class RemainingTraffic {
    private long trafficLimit;
    private long trafficUsed;

    public long getTrafficRemaining() {
        return trafficLimit - trafficUsed;
    }
}
