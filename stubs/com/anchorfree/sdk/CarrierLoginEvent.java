// Stand-in for the Unified SDK's CarrierLoginEvent (outside code): posted after a carrier's login.
package com.anchorfree.sdk;

public class CarrierLoginEvent extends BusEvent {
    public CarrierLoginEvent(String carrierId) {
    }
}
