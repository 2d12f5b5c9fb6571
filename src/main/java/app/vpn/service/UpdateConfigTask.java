/*
 * Applies new connection settings only while the VPN is CONNECTED. It builds VpnStartArguments
 * from the location, profile, app policy, extras and the state holder's d value, passes them to
 * q.c and y.j, and hands the credentials from the input task to the transport's v method. In any
 * other state it logs and skips all three. It returns null either way.
 */
package app.vpn.service;

import android.os.Bundle;

import com.anchorfree.bolts.Continuation;
import com.anchorfree.bolts.Task;
import com.anchorfree.vpnsdk.reconnect.VpnStartArguments;
import com.anchorfree.vpnsdk.utils.Logger;
import com.anchorfree.vpnsdk.vpnservice.ServiceControl;
import com.anchorfree.vpnsdk.vpnservice.VPNState;
import com.anchorfree.vpnsdk.vpnservice.credentials.AppPolicy;
import com.anchorfree.vpnsdk.vpnservice.credentials.Credentials;

import java.util.Objects;

public final class UpdateConfigTask implements Continuation<Credentials, Void> {

    public final ServiceControl serviceControl;
    public final String virtualLocation;
    public final String profile;
    public final AppPolicy appPolicy;
    public final Bundle extras;

    public UpdateConfigTask(final ServiceControl serviceControl, final String virtualLocation,
                     final String profile, final AppPolicy appPolicy, final Bundle extras) {
        this.serviceControl = serviceControl;
        this.virtualLocation = virtualLocation;
        this.profile = profile;
        this.appPolicy = appPolicy;
        this.extras = extras;
    }

    @Override
    public Void a(final Task<Credentials> task) {
        // The state is read once, so a change after this read does not alter the branch taken.
        final VPNState state = serviceControl.c_3.a();
        serviceControl.b.a("Update config in " + state);
        if (state == VPNState.CONNECTED) {
            final VpnStartArguments arguments = serviceControl.q.a(
                    virtualLocation, profile, appPolicy, extras, serviceControl.c_3.d
            );
            serviceControl.q.c(arguments);
            Objects.requireNonNull(serviceControl.y).j(arguments);

            // If the input task holds no credentials, requireNonNull throws here after q.c and y.j
            // have already run.
            Objects.requireNonNull(serviceControl.r).v(Objects.requireNonNull(task.l()));
        } else {
            Logger.a.f(serviceControl.b.b, "Update config not in connected. Skip");
        }
        return null;
    }
}
