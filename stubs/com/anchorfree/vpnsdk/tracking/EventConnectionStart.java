// Stand-in for the VPN SDK's EventConnectionStart (outside code): the tracked start of a connection.
package com.anchorfree.vpnsdk.tracking;

public class EventConnectionStart extends EventConnection {
    @Override
    public String a() {
        return "connection_start";
    }
}
