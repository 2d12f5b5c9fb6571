// Stand-in for the Unified SDK's RemoteVpnBolts (outside code): the VPN service's calls as tasks;
// a = the remote VPN. Each call binds the service first and runs on a.o_2.
package com.anchorfree.sdk;

import android.content.Context;
import android.os.Bundle;
import com.anchorfree.bolts.Continuation;
import com.anchorfree.bolts.Task;
import com.anchorfree.bolts.Task$12;
import com.anchorfree.vpnsdk.exceptions.VpnException;
import com.anchorfree.vpnsdk.userprocess.RemoteVpn;
import com.anchorfree.vpnsdk.vpnservice.IVpnControlServiceImpl;
import com.anchorfree.vpnsdk.vpnservice.TrafficStats;
import com.anchorfree.vpnsdk.vpnservice.VPNState;
import com.anchorfree.vpnsdk.vpnservice.credentials.AppPolicy;

public class RemoteVpnBolts {
    public final RemoteVpn a;

    public RemoteVpnBolts(Context context) {
        a = new RemoteVpn(context);
    }

    private <R> Task<R> call(Continuation<IVpnControlServiceImpl, R> step) {
        Task<IVpnControlServiceImpl> service = a.a();
        return service.g(new Task$12<>(service, null, step), a.o_2, null);
    }

    public Task<VPNState> state() {
        return call(new Continuation<IVpnControlServiceImpl, VPNState>() {
            @Override
            public VPNState a(Task<IVpnControlServiceImpl> task) {
                return task.l().getState();
            }
        });
    }

    public Task<TrafficStats> trafficStats() {
        return call(new Continuation<IVpnControlServiceImpl, TrafficStats>() {
            @Override
            public TrafficStats a(Task<IVpnControlServiceImpl> task) {
                return task.l().getTrafficStats();
            }
        });
    }

    /** Completes when the service has connected to location, or fails with its error. */
    public Task<Void> connect(String location, String reason, Bundle extras) {
        BoltsUtils$CompletableCallbackTask done = new BoltsUtils$CompletableCallbackTask();
        call(new Continuation<IVpnControlServiceImpl, Void>() {
            @Override
            public Void a(Task<IVpnControlServiceImpl> task) {
                task.l().connect(location, reason, new AppPolicy(), extras, new RemoteCompletableCallback(done));
                return null;
            }
        }).e(new Continuation<Void, Void>() {
            @Override
            public Void a(Task<Void> task) {
                if (task.o()) {
                    done.a(VpnException.cast(task.k()));
                }
                return null;
            }
        }, Task.b, null);
        return done.b.a;
    }
}
