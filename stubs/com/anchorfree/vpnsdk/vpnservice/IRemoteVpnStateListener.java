// Stand-in for the VPN SDK's IRemoteVpnStateListener (outside code): a remote listener of the VPN state: F0 a new state, G0 an error.
// Kept in RemoteCallbackLists, so implementors give asBinder().
package com.anchorfree.vpnsdk.vpnservice;

import android.os.IInterface;
import android.os.RemoteException;

public interface IRemoteVpnStateListener extends IInterface {
    void F0(VPNState state) throws RemoteException;
    void G0(ExceptionContainer error) throws RemoteException;
}
