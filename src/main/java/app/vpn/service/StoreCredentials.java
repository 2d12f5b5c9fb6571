/*
 * Continuation that takes the Credentials result of the previous task, stores it in
 * serviceControl.s and in the shared Capture, logs it, and passes the same task on unchanged.
 */
package app.vpn.service;

import com.anchorfree.bolts.Capture;
import com.anchorfree.bolts.Continuation;
import com.anchorfree.bolts.Task;
import com.anchorfree.vpnsdk.vpnservice.ServiceControl;
import com.anchorfree.vpnsdk.vpnservice.credentials.Credentials;

import java.util.Objects;

public final class StoreCredentials implements Continuation {

    public final ServiceControl serviceControl;
    public final Capture capture;

    public StoreCredentials(ServiceControl serviceControl, Capture capture) {
        this.serviceControl = serviceControl;
        this.capture = capture;
    }

    @Override
    public Object a(Task task) {
        Object result = task.l();
        // A null result throws NullPointerException before any field is written.
        Objects.requireNonNull(result, "task must have not null result");
        Credentials credentials = (Credentials) result;
        serviceControl.s = credentials;
        serviceControl.b.a("Got credentials " + credentials);
        // The same Capture instance is given to ConnectionReportTask in RunConnectSequence.
        capture.a = credentials;
        return task;
    }
}
