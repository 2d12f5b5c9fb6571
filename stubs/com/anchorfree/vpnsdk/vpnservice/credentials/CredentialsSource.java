// Stand-in for the VPN SDK's credentials source (outside code): where CredentialsContentProvider gets
// the credentials of a connection to virtualLocation.
package com.anchorfree.vpnsdk.vpnservice.credentials;

import android.os.Bundle;
import com.anchorfree.vpnsdk.callbacks.Callback;

public interface CredentialsSource {
    void a(String virtualLocation, Bundle extras, Callback<CredentialsResponse> callback);
}
