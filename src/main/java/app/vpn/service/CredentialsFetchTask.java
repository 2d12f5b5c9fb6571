/*
 * Continuation that ignores its input task and returns the credentials task that serviceControl.j
 * produces for the stored extras and cancellation token.
 */
package app.vpn.service;

import android.os.Bundle;

import com.anchorfree.bolts.CancellationToken;
import com.anchorfree.bolts.Continuation;
import com.anchorfree.bolts.Task;
import com.anchorfree.vpnsdk.vpnservice.ServiceControl;
import com.anchorfree.vpnsdk.vpnservice.credentials.Credentials;

public final class CredentialsFetchTask implements Continuation<Void, Task<Credentials>> {

    public final ServiceControl serviceControl;
    public final Bundle extras;
    public final CancellationToken token;

    public CredentialsFetchTask(final ServiceControl serviceControl, final Bundle extras, final CancellationToken token) {
        this.serviceControl = serviceControl;
        this.extras = extras;
        this.token = token;
    }

    @Override
    public Task<Credentials> a(final Task<Void> task) {
        // The input task is not examined here, so whether this runs after a failed or cancelled
        // step depends on how the caller chains it.
        return serviceControl.j.a(extras, token);
    }
}
