// Stand-in for the VPN SDK's IRemoteVpnDataCallback (outside code): a remote receiver of the transport's events.
// Kept in RemoteCallbackLists, so implementors give asBinder().
package com.anchorfree.vpnsdk.vpnservice;

import android.os.IInterface;
import android.os.Parcelable;
import android.os.RemoteException;

public interface IRemoteVpnDataCallback extends IInterface {
    void a(Parcelable event) throws RemoteException;
}
