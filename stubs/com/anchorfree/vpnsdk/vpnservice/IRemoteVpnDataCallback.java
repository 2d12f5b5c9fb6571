// Stand-in for the VPN SDK's IRemoteVpnDataCallback (outside code): a remote receiver of the transport's events.
// Kept in RemoteCallbackLists, so implementors give asBinder(); nothing here sends it events.
package com.anchorfree.vpnsdk.vpnservice;

import android.os.IInterface;

public interface IRemoteVpnDataCallback extends IInterface {
}
