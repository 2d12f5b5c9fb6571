// Stand-in for the VPN SDK's ServiceCredentials (outside code): how the VPN service gets its
// credentials from the CredentialsContentProvider of context b. a checks that there is a network to
// ask over, b loads the credentials (CredentialsLoadTask).
package com.anchorfree.vpnsdk.core;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import app.vpn.tasks.credentials.CredentialsLoadTask;

import com.anchorfree.bolts.CancellationToken;
import com.anchorfree.bolts.Task;
import com.anchorfree.vpnsdk.exceptions.VpnException;
import com.anchorfree.vpnsdk.userprocess.ConnectionAttemptId;
import com.anchorfree.vpnsdk.vpnservice.credentials.AppPolicy;
import com.anchorfree.vpnsdk.vpnservice.credentials.Credentials;

public class ServiceCredentials {
    public final Context b;

    public ServiceCredentials(Context context) {
        this.b = context;
    }

    /** Fails with a VpnException when the device has no connected network. */
    public Task<Credentials> a(Bundle extras, CancellationToken token) {
        return Task.a(() -> {
            ConnectivityManager manager = (ConnectivityManager) b.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
            if (info == null || !info.isConnected()) throw new VpnException("No network available");
            return null;
        }, Task.a, token);
    }

    /** Loads credentials for virtualLocation; refresh asks for fresh ones instead of preloaded. */
    public Task<Credentials> b(String reason, String virtualLocation, String group, ConnectionAttemptId attemptId,
                               AppPolicy appPolicy, Bundle extras, boolean refresh, CancellationToken token) {
        return Task.a(new CredentialsLoadTask(extras, virtualLocation, attemptId, b, refresh, appPolicy, reason), Task.a, token);
    }
}
