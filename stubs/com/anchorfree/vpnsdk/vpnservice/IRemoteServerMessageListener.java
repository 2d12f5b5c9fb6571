// Stand-in for the VPN SDK's IRemoteServerMessageListener (outside code): a remote listener of server messages.
// Kept in RemoteCallbackLists, so implementors give asBinder().
package com.anchorfree.vpnsdk.vpnservice;

import android.os.IInterface;
import android.os.RemoteException;

public interface IRemoteServerMessageListener extends IInterface {
    void r0(String message) throws RemoteException;
}
