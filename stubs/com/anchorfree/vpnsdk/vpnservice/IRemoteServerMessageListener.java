// Stand-in for the VPN SDK's IRemoteServerMessageListener (outside code): a remote listener of server messages.
// Kept in RemoteCallbackLists, so implementors give asBinder(); the project shows no such message.
package com.anchorfree.vpnsdk.vpnservice;

import android.os.IInterface;

public interface IRemoteServerMessageListener extends IInterface {
}
