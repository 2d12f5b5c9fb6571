// Stand-in for the VPN SDK's bolts Task$12 (outside code): the onSuccess wrapper. Passes a
// failure or cancellation of the task on; otherwise runs the wrapped continuation for a value.
package com.anchorfree.bolts;

public final class Task$12<T, R> implements Continuation<T, Task<R>> {
    private final CancellationToken token;
    private final Continuation<T, R> continuation;

    public Task$12(Task<T> task, CancellationToken token, Continuation<T, R> continuation) {
        this.token = token;
        this.continuation = continuation;
    }

    @Override
    public Task<R> a(Task<T> task) {
        if (token != null && token.a()) return Task.g;
        if (task.o()) return Task.i(task.k());
        if (task.m()) return Task.g;
        return task.e(continuation, Task.b, null);
    }
}
