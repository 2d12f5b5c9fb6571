// Stand-in for the ping tool's PingResult (outside code): what one ping run got back.
package com.anchorfree.pingtool;

public class PingResult {
    public static final PingResult EMPTY_RESULT = new PingResult("", 0, 0);

    public final String address;
    public final int sent;
    public final int received;

    public PingResult(String address, int sent, int received) {
        this.address = address;
        this.sent = sent;
        this.received = received;
    }

    public String getIsAddess() {
        return address;
    }
}
