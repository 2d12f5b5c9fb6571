// Stand-in for the VPN SDK's IRemoteCompletableCallback (outside code): a remote caller's completion
// callback, H() on success, l6 on failure.
package com.anchorfree.vpnsdk.vpnservice;

import android.os.RemoteException;

public interface IRemoteCompletableCallback {
    void H() throws RemoteException;

    void l6(ExceptionContainer error) throws RemoteException;
}
