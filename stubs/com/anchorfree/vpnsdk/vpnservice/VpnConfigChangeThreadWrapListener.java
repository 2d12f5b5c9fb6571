// Stand-in for the VPN SDK's VpnConfigChangeThreadWrapListener (outside code): config changes for
// the VPN service's control c, applied by ApplyTransportFactory, ApplyReconnectSettings and
// ApplyCaptivePortalChecker on whichever thread runs them.
package com.anchorfree.vpnsdk.vpnservice;

public class VpnConfigChangeThreadWrapListener {
    public final ServiceControl c;

    public VpnConfigChangeThreadWrapListener(ServiceControl serviceControl) {
        this.c = serviceControl;
    }
}
