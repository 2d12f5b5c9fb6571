// Stand-in for the VPN SDK's EventConnectionEnd (outside code): the tracked end of a connection,
// w bytes received, x bytes sent.
package com.anchorfree.vpnsdk.tracking;

public class EventConnectionEnd extends EventConnection {
    public long w;
    public long x;

    @Override
    public String a() {
        return "connection_end";
    }
}
