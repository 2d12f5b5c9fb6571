// Stand-in for the VPN SDK's bolts TaskCompletionSource (outside code): a = the task it completes;
// b sets the error (the task must be pending); d/e/f try to cancel, fail or complete it.
package com.anchorfree.bolts;

public class TaskCompletionSource<T> {
    public final Task<T> a = new Task<>();

    public void b(Exception error) {
        if (!e(error)) throw new IllegalStateException("Cannot set the error on a completed task.");
    }

    public boolean d() {
        return a.complete(null, null, true);
    }

    public boolean e(Exception error) {
        return a.complete(null, error, false);
    }

    public boolean f(T result) {
        return a.complete(result, null, false);
    }
}
