/*
 * Continuation that receives a CancellationToken as the prior task's result and wires the whole
 * connect chain: StartVpnCancelledContinuation, ResolveTransportTask, CredentialsFetchTask,
 * ConnectWithPolicy, StoreCredentials, ConnectAfterCredentials, FinishStop, PreloadCredentialsTask
 * and ConnectionReportTask, in that order. Steps alternate between the serviceControl.g executor
 * and Task.b, and all share one token and one credentials Capture. The last chained task is stored
 * in serviceControl.t, and the method returns null without waiting for any step.
 */
package app.vpn.service;

import android.os.Bundle;

import com.anchorfree.bolts.CancellationToken;
import com.anchorfree.bolts.Capture;
import com.anchorfree.bolts.Continuation;
import com.anchorfree.bolts.Task;
import com.anchorfree.bolts.Task$12;
import com.anchorfree.bolts.Task$13;
import com.anchorfree.vpnsdk.callbacks.CompletableCallback;
import com.anchorfree.vpnsdk.vpnservice.ServiceControl;
import com.anchorfree.vpnsdk.vpnservice.credentials.AppPolicy;

import java.util.Objects;
import java.util.concurrent.Executor;

public final class RunConnectSequence implements Continuation {

    public final ServiceControl serviceControl;
    public final Bundle extras;
    public final String location;
    public final String protocol;
    public final AppPolicy appPolicy;
    public final CompletableCallback callback;

    public RunConnectSequence(
            ServiceControl serviceControl,
            Bundle extras,
            String location,
            String protocol,
            AppPolicy appPolicy,
            CompletableCallback callback) {
        this.serviceControl = serviceControl;
        this.extras = extras;
        this.location = location;
        this.protocol = protocol;
        this.appPolicy = appPolicy;
        this.callback = callback;
    }

    @Override
    public Object a(Task task) {
        CancellationToken token = (CancellationToken) task.l();
        Objects.requireNonNull(token);
        // CancelCredentials is passed to token.b before the chain is built, so it is in place
        // before any step can run.
        token.b(new CancelCredentials(serviceControl.j));
        // Empty holder filled by StoreCredentials and also handed to ConnectionReportTask at the
        // end of the chain.
        Capture credentialsCapture = new Capture<>();

        // The chain starts from Task.j of serviceControl.c_3.a(); this first continuation gets the
        // token as its third argument, where most later steps pass null.
        Task startTask = Task.j(serviceControl.c_3.a())
                .g(new StartVpnCancelledContinuation(serviceControl, token), serviceControl.g, token);
        Executor background = Task.b;
        Task transportTask = startTask.g(
                new Task$12(startTask, null, new ResolveTransportTask(serviceControl)), background, null);
        Task credentialsTask = transportTask.g(
                new Task$13(transportTask, null, new CredentialsFetchTask(serviceControl, extras, token)), background, null);
        Task policyTask = credentialsTask.g(
                new Task$13(credentialsTask, null,
                        new ConnectWithPolicy(serviceControl, location, protocol, appPolicy, extras, token)),
                background, null);
        // StoreCredentials and ConnectAfterCredentials are wrapped with the token as Task$13's
        // second argument and run on serviceControl.g rather than Task.b.
        Task storeTask = policyTask.g(
                new Task$13(policyTask, token, new StoreCredentials(serviceControl, credentialsCapture)),
                serviceControl.g, null);
        // FinishStop is chained directly, without a Task$13 wrapper, and inspects the outcome
        // itself before reporting to the callback.
        Task finishTask = storeTask.g(
                        new Task$13(storeTask, token, new ConnectAfterCredentials(serviceControl, token)),
                        serviceControl.g, null)
                .g(new FinishStop(serviceControl, callback), serviceControl.g, null);

        // PreloadCredentialsTask and ConnectionReportTask follow the finish step; serviceControl.t
        // holds this final task, not finishTask.
        serviceControl.t = finishTask
                .g(new Task$13(finishTask, null, new PreloadCredentialsTask(serviceControl, location, extras)),
                        background, null)
                .g(new ConnectionReportTask(serviceControl, protocol, credentialsCapture), serviceControl.g, null);
        return null;
    }
}
