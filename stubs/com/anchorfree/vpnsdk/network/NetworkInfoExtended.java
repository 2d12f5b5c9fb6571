// Stand-in for the VPN SDK's NetworkInfoExtended (outside code): the device's network after a change.
// No network change reaches the project, so it carries nothing.
package com.anchorfree.vpnsdk.network;

public class NetworkInfoExtended {
}
