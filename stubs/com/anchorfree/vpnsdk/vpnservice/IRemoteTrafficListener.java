// Stand-in for the VPN SDK's IRemoteTrafficListener (outside code): a remote listener of the tunnel's byte counts.
// Kept in RemoteCallbackLists, so implementors give asBinder(); nothing here tells it of traffic.
package com.anchorfree.vpnsdk.vpnservice;

import android.os.IInterface;

public interface IRemoteTrafficListener extends IInterface {
}
