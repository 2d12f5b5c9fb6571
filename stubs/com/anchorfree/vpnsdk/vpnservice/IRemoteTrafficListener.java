// Stand-in for the VPN SDK's IRemoteTrafficListener (outside code): a remote listener of the tunnel's byte counts.
// Kept in RemoteCallbackLists, so implementors give asBinder().
package com.anchorfree.vpnsdk.vpnservice;

import android.os.IInterface;
import android.os.RemoteException;

public interface IRemoteTrafficListener extends IInterface {
    void L(long bytesTx, long bytesRx) throws RemoteException;
}
