// Stand-in for the Unified SDK's RemoteFileUpdatedEvent (outside code): b = file name, c = carrier id.
package com.anchorfree.sdk;

public class RemoteFileUpdatedEvent extends BusEvent {
    public final String b;
    public final String c;

    public RemoteFileUpdatedEvent(String file, String carrierId) {
        b = file;
        c = carrierId;
    }
}
