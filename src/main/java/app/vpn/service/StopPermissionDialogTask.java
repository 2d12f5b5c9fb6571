/*
 * Continuation used when a stop arrives in CONNECTING_PERMISSIONS. It launches
 * StartVPNServiceShadowActivity with extra:stop set to true, logs, and returns the stored paused
 * flag. FLAG_ACTIVITY_NEW_TASK lets startActivity work when the context is not an Activity.
 */
package app.vpn.service;

import android.content.Context;
import android.content.Intent;

import com.anchorfree.bolts.Continuation;
import com.anchorfree.bolts.Task;
import com.anchorfree.bolts.TaskCompletionSource;
import com.anchorfree.vpnsdk.utils.Logger;
import com.anchorfree.vpnsdk.vpnservice.ServiceControl;
import com.anchorfree.vpnsdk.vpnservice.StartVPNServiceShadowActivity;

public final class StopPermissionDialogTask implements Continuation<Void, Boolean> {

    public final ServiceControl serviceControl;
    public final boolean paused;

    public StopPermissionDialogTask(final ServiceControl serviceControl, final boolean paused) {
        this.serviceControl = serviceControl;
        this.paused = paused;
    }

    @Override
    public Boolean a(final Task<Void> task) {
        Context context = serviceControl.A.a;
        // Reading this static field initializes the shadow activity class if it has not been
        // initialized yet.
        final TaskCompletionSource<Void> dialogSource = StartVPNServiceShadowActivity.b;
        final Intent intent = new Intent(context, StartVPNServiceShadowActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("extra:stop", true);
        context.startActivity(intent);
        Logger.a.f(serviceControl.b.b, "Stop permission dialog");
        // The Boolean result is the pause flag given at construction, not anything taken from the
        // input task.
        return paused;
    }
}
