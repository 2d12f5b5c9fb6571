// Stand-in for the VPN SDK's EventConnectionStartDetailed (outside code): start details, w servers
// tried (JSON), x connect time, y/o/j network probe summaries (see NetworkFullProbe).
package com.anchorfree.vpnsdk.tracking;

public class EventConnectionStartDetailed extends EventConnection {
    public String w;
    public long x;
    public String y;
    public String o;
    public boolean j;

    @Override
    public String a() {
        return "connection_start_detailed";
    }
}
