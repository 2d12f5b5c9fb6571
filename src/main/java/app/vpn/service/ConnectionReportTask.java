/*
 * Reports how a connection start turned out once the start task finishes. It acts on the service
 * reporter's cancellation token source and replaces it. It picks tracking extras from the captured
 * credentials, or builds new ones, then chains three steps on the connection events reporter: a
 * service-status step, an error report and a start-result step. The returned task is the end of
 * that chain.
 */
package app.vpn.service;

import android.os.Bundle;

import com.anchorfree.bolts.CancellationToken;
import com.anchorfree.bolts.CancellationTokenSource;
import com.anchorfree.bolts.Capture;
import com.anchorfree.bolts.Continuation;
import com.anchorfree.bolts.Task;
import com.anchorfree.bolts.Task$13;
import com.anchorfree.vpnsdk.core.ServiceReporter;
import com.anchorfree.vpnsdk.exceptions.VpnException;
import com.anchorfree.vpnsdk.tracking.ConnectionEventsReporter;
import com.anchorfree.vpnsdk.userprocess.ConnectionAttemptId;
import com.anchorfree.vpnsdk.vpnservice.ServiceControl;
import com.anchorfree.vpnsdk.vpnservice.credentials.Credentials;

import java.util.Objects;

import vpn.connection.tracking.StartErrorReportContinuation;
import vpn.connection.tracking.StartResultContinuation;
import vpn.connection.tracking.VpnServiceStatusContinuation;

public final class ConnectionReportTask implements Continuation<Void, Task<Void>> {

    public final ServiceControl serviceControl;
    public final String virtualLocation;
    public final Capture<Credentials> credentialsCapture;

    public ConnectionReportTask(final ServiceControl serviceControl, final String virtualLocation, final Capture<Credentials> credentialsCapture) {
        this.serviceControl = serviceControl;
        this.virtualLocation = virtualLocation;
        this.credentialsCapture = credentialsCapture;
    }

    @Override
    public Task<Void> a(final Task<Void> task) {
        final ServiceReporter reporter = serviceControl.e;
        final Credentials credentials = this.credentialsCapture.a;
        // The old source is acted on first and only then replaced; the token taken below comes
        // from the new CancellationTokenSource.
        reporter.a.a();
        reporter.a = new CancellationTokenSource();
        Exception error = task.k();
        final Bundle trackingExtras;
        // With credentials, their bundle h is reused as extras and the error stays the task's own.
        // Without credentials, a fresh Bundle is made and the error becomes what
        // VpnException.handleTrackingException returns for the task's error and that bundle.
        if (credentials != null) {
            trackingExtras = credentials.h;
        } else {
            trackingExtras = new Bundle();
            error = VpnException.handleTrackingException(task.k(), trackingExtras);
        }
        final CancellationToken token = reporter.a.b();
        final ConnectionEventsReporter eventsReporter = reporter.d;
        Objects.requireNonNull(eventsReporter);
        // The attempt id is read once here, so the error report and the start result below both
        // get the same id.
        final ConnectionAttemptId attemptId = reporter.b.d;
        // Chain order: service status, then error report, then start result, the last two on the
        // reporter's executor.
        final Task statusTask = eventsReporter.a(eventsReporter.b.b, null)
                .g(new VpnServiceStatusContinuation(eventsReporter), Task.b, null);
        // The error report and the start result share the same error, attempt id and extras, so
        // both describe one attempt.
        final StartErrorReportContinuation errorReport =
                new StartErrorReportContinuation(eventsReporter, virtualLocation, attemptId, trackingExtras, error);
        final Task resultTask = statusTask.g(new Task$13(statusTask, null, errorReport), eventsReporter.f, null);
        final StartResultContinuation startResult =
                new StartResultContinuation(eventsReporter, error, attemptId, trackingExtras, token);
        // The start result holds the new source's token, so cancelling that source reaches it.
        return resultTask.g(new Task$13(resultTask, null, startResult), eventsReporter.f, null);
    }
}
