// Stand-in for the Unified SDK's BusListener (outside code): gets each event posted on the EventBus.
package com.anchorfree.sdk;

public interface BusListener {
    void a(Object event);
}
