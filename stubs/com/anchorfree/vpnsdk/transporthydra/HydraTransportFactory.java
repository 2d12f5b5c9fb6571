// Stand-in for the VPN SDK's HydraTransportFactory (outside code): makes the hydra tunnel, a device,
// here the plain VpnTransport stand-in.
package com.anchorfree.vpnsdk.transporthydra;

import android.content.Context;

import com.anchorfree.vpnsdk.TransportFactory;
import com.anchorfree.vpnsdk.vpnservice.VpnTransport;

public class HydraTransportFactory implements TransportFactory {
    @Override
    public VpnTransport a(Context context) {
        return new VpnTransport();
    }
}
