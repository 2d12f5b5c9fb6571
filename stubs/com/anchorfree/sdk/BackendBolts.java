// Stand-in for the Unified SDK's BackendBolts (outside code): a = the backend its tasks call.
package com.anchorfree.sdk;

public class BackendBolts {
    public final CarrierBackend a;

    public BackendBolts(CarrierBackend backend) {
        a = backend;
    }
}
