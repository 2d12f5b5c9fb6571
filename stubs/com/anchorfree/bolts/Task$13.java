// Stand-in for the VPN SDK's bolts Task$13 (outside code): the onSuccessTask wrapper. Passes a
// failure or cancellation of the task on; otherwise runs the wrapped continuation for a task.
package com.anchorfree.bolts;

public final class Task$13<T, R> implements Continuation<T, Task<R>> {
    private final CancellationToken token;
    private final Continuation<T, Task<R>> continuation;

    public Task$13(Task<T> task, CancellationToken token, Continuation<T, Task<R>> continuation) {
        this.token = token;
        this.continuation = continuation;
    }

    @Override
    public Task<R> a(Task<T> task) {
        if (token != null && token.a()) return Task.g;
        if (task.o()) return Task.i(task.k());
        if (task.m()) return Task.g;
        return task.g(continuation, Task.b, null);
    }
}
