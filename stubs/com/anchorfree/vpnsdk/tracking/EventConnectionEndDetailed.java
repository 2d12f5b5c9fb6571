// Stand-in for the VPN SDK's EventConnectionEndDetailed (outside code): end details with y/o/j
// network probe summaries (see NetworkFullProbe).
package com.anchorfree.vpnsdk.tracking;

public class EventConnectionEndDetailed extends EventConnectionEnd {
    public String y;
    public String o;
    public boolean j;

    @Override
    public String a() {
        return "connection_end_detailed";
    }
}
