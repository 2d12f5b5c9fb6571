// Stand-in for the VPN SDK's CaptivePortalChecker (outside code): a check for captive portals that
// the service is configured with.
package com.anchorfree.vpnsdk.vpnservice.credentials;

public interface CaptivePortalChecker {
}
