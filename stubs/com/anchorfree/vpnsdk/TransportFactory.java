// Stand-in for the VPN SDK's TransportFactory (outside code): makes the tunnel of one transport.
package com.anchorfree.vpnsdk;

import android.content.Context;

import com.anchorfree.vpnsdk.vpnservice.VpnTransport;

public interface TransportFactory {
    VpnTransport a(Context context);
}
