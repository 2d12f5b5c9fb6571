// Stand-in for the caketube (OpenVPN) transport factory (outside code): makes the OpenVPN tunnel, a
// device, here the plain VpnTransport stand-in.
package com.northghost.caketube;

import android.content.Context;
import com.anchorfree.vpnsdk.TransportFactory;
import com.anchorfree.vpnsdk.vpnservice.VpnTransport;

public class CaketubeTransportFactory implements TransportFactory {
    @Override
    public VpnTransport a(Context context) {
        return new VpnTransport();
    }
}
