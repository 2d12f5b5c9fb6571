/*
 * Runs the stop step once the current VPN state is known. When task.m() holds it returns Task.g,
 * and when task.o() holds it returns Task.i of the task's exception. Otherwise it acts on the
 * reporter's token source, then either moves to DISCONNECTING or, when pausing, sets the state
 * holder to PAUSED under its lock. In CONNECTING_PERMISSIONS it returns a chain that opens the
 * stop dialog. In any other state it builds the connection-end tracking task and chains
 * StopVpnCompleteContinuation onto it on Task.b.
 */
package app.vpn.service;

import com.anchorfree.bolts.Continuation;
import com.anchorfree.bolts.Task;
import com.anchorfree.bolts.Task$13;
import com.anchorfree.vpnsdk.core.ServiceReporter;
import com.anchorfree.vpnsdk.core.StateHolder;
import com.anchorfree.vpnsdk.tracking.ConnectionEventsReporter;
import com.anchorfree.vpnsdk.tracking.EventConnectionStart;
import com.anchorfree.vpnsdk.utils.Logger;
import com.anchorfree.vpnsdk.vpnservice.ServiceControl;
import com.anchorfree.vpnsdk.vpnservice.TrafficStats;
import com.anchorfree.vpnsdk.vpnservice.VPNState;

import java.util.Objects;

import vpn.connection.tracking.ConnectionEndReportTask;
import vpn.connection.tracking.ConnectionStopNotifyContinuation;

public final class StopVpnTask implements Continuation<VPNState, Task<?>> {

    public final ServiceControl serviceControl;
    public final boolean pause;
    public final Exception error;
    public final Task<EventConnectionStart> startTask;
    public final boolean reportEnabled;
    public final String reason;

    public StopVpnTask(final ServiceControl serviceControl, final boolean pause,
                final Exception error,
                final Task<EventConnectionStart> startTask,
                final boolean reportEnabled,
                final String reason
    ) {
        this.serviceControl = serviceControl;
        this.pause = pause;
        this.error = error;
        this.startTask = startTask;
        this.reportEnabled = reportEnabled;
        this.reason = reason;
    }

    @Override
    public Task<?> a(final Task<VPNState> task) {
        Logger.a.f(serviceControl.b.b, "stop step after getting state");
        if (task.m()) {
            return Task.g;
        } else if (task.o()) {
            return Task.i(task.k());
        } else {
            // A task that passed both checks is expected to carry a state; a null result throws
            // NullPointerException here.
            final VPNState state = Objects.requireNonNull(task.l());
            serviceControl.e.a.a();
            final Task stopEventTrackingTask;

            if (!pause) {
                serviceControl.e(VPNState.DISCONNECTING, true);
            } else /* paused */{
                final StateHolder stateHolder = serviceControl.c_3;
                synchronized (stateHolder) {
                    // Pausing writes field c directly under the holder's lock instead of calling
                    // serviceControl.e as the non-pause path does.
                    stateHolder.c = VPNState.PAUSED;
                }
            }
            serviceControl.b.a("Stop vpn called in service on state " + state + " exception " + error);
            // startTask.l() is read without waiting; a null value means no end report is built
            // below.
            final EventConnectionStart start = startTask.l();
            serviceControl.b.a("stopVpnBaseOnCurrentState(" + state + ", " + reason + ", " + serviceControl.g + ")");
            // Early return: in this state neither the tracking chain nor
            // StopVpnCompleteContinuation below is attached.
            if (VPNState.CONNECTING_PERMISSIONS.equals(state)) {
                return Task.<Void>j(null)
                        .e(new StopPermissionDialogTask(serviceControl, pause), Task.b, null);
            } else {
                final ServiceReporter reporter = serviceControl.e;
                // There are three outcomes. Reporting on with a start event chains the end report
                // and then the stop notification on the reporter's executor. Reporting on without
                // a start event gives Task.j(null). Reporting off gives Task.i with a bare
                // RuntimeException.
                if (reportEnabled) {
                    if (start != null) {
                        final ConnectionEventsReporter eventsReporter = reporter.d;
                        Objects.requireNonNull(eventsReporter);
                        final TrafficStats trafficStats = reporter.b.a;
                        final Task endReportTask = Task.a(
                                new ConnectionEndReportTask(eventsReporter, start, trafficStats, error, reason),
                                eventsReporter.f);
                        final ConnectionStopNotifyContinuation stopNotify =
                                new ConnectionStopNotifyContinuation(eventsReporter, error);
                        stopEventTrackingTask = endReportTask.g(new Task$13(endReportTask, null, stopNotify), eventsReporter.f, null);
                    } else {
                        stopEventTrackingTask = Task.j(null);
                    }
                } else {
                    stopEventTrackingTask = Task.i(new RuntimeException());
                }
            }
            // In every state other than CONNECTING_PERMISSIONS, StopVpnCompleteContinuation is
            // attached on Task.b and receives the pause flag.
            return stopEventTrackingTask.g(new StopVpnCompleteContinuation(serviceControl, pause), Task.b, null);
        }
    }
}
