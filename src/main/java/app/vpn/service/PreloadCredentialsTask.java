/*
 * Continuation that asks the credentials content provider to preload credentials, then passes its
 * input task on unchanged. It copies the extras into a new Bundle and adds the virtual location
 * under the key virtualLocation. It then invokes the provider's preload_credentials method through
 * ContentResolver.call, on the provider URI built from the service credentials' context.
 */
package app.vpn.service;

import android.os.Bundle;

import com.anchorfree.bolts.Continuation;
import com.anchorfree.bolts.Task;
import com.anchorfree.vpnsdk.core.ServiceCredentials;
import com.anchorfree.vpnsdk.vpnservice.ServiceControl;
import com.anchorfree.vpnsdk.vpnservice.credentials.CredentialsContentProvider;

public final class PreloadCredentialsTask implements Continuation<Void, Task<Void>> {

    public final ServiceControl serviceControl;
    public final String virtualLocation;
    public final Bundle extras;

    public PreloadCredentialsTask(final ServiceControl serviceControl, final String virtualLocation, final Bundle extras) {
        this.serviceControl = serviceControl;
        this.virtualLocation = virtualLocation;
        this.extras = extras;
    }

    @Override
    public Task<Void> a(Task<Void> task) {
        final ServiceCredentials serviceCredentials = serviceControl.j;
        // Copying keeps the caller's extras free of the added virtualLocation key.
        final Bundle bundle = new Bundle(extras);
        bundle.putString("virtualLocation", virtualLocation);
        // ContentResolver.call runs synchronously on the calling thread, and the Bundle it returns
        // is discarded here.
        serviceCredentials.b.getContentResolver().call(
                CredentialsContentProvider.a(serviceCredentials.b), "preload_credentials", null, bundle);
        // Returning the input task lets its result or error flow on to the next step.
        return task;
    }
}
