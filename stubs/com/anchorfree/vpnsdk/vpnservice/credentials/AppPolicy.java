// Stand-in for the VPN SDK's AppPolicy (outside code): which apps go through the tunnel. The plain
// tunnel routes every app, so the policy carries nothing.
package com.anchorfree.vpnsdk.vpnservice.credentials;

public class AppPolicy {
}
