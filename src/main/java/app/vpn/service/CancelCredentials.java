/*
 * Runnable that asks a content provider, through the ContentResolver of credentials.b, to run its
 * cancel_credentials method; RunConnectSequence passes one to its connect token's b method.
 */
package app.vpn.service;

import android.os.Bundle;

import com.anchorfree.vpnsdk.core.ServiceCredentials;
import com.anchorfree.vpnsdk.vpnservice.credentials.CredentialsContentProvider;

public final class CancelCredentials implements Runnable {

    public final ServiceCredentials credentials;

    public CancelCredentials(ServiceCredentials credentials) {
        this.credentials = credentials;
    }

    @Override
    public void run() {
        // The Uri comes from CredentialsContentProvider.a applied to the same credentials.b; no
        // argument string is sent and the extras are Bundle.EMPTY.
        credentials.b.getContentResolver()
                .call(CredentialsContentProvider.a(credentials.b), "cancel_credentials", null, Bundle.EMPTY);
    }
}
