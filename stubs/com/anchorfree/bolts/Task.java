// Stand-in for the VPN SDK's bolts Task (outside code): the result of an asynchronous step, which
// continuations chain onto and which runs them on the executors they are given.
// Statics: a background pool, b immediate executor, g a cancelled task; a/c call, h delay, i error,
// j result. Instance: e continueWith, g continueWithTask, k error, l result, m cancelled,
// o faulted, p waits for completion.
package com.anchorfree.bolts;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import vpn.connection.tracking.CancelTimeoutRunnable;
import vpn.connection.tracking.SetResultRunnable;

@SuppressWarnings("unchecked")
public class Task<T> {
    public static final ExecutorService a = BoltsExecutors.a.b;
    public static final Executor b = BoltsExecutors.a.d;
    public static final Task g = new Task<>();

    static {
        g.complete(null, null, true);
    }

    private boolean completed;
    private boolean cancelled;
    private T result;
    /**
     * No unobserved-error reporting here, unlike Bolts, which notifies a handler when the error of
     * a faulted task is never read.
     */
    private Exception error;
    private List<Runnable> pending = new ArrayList<>();

    Task() {
    }

    /** Runs callable on executor; its value, exception or cancellation completes the task. */
    public static <T> Task<T> a(Callable<T> callable, Executor executor) {
        return a(callable, executor, null);
    }

    public static <T> Task<T> a(Callable<T> callable, Executor executor, CancellationToken token) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        run(source, executor, token, () -> source.f(callable.call()));
        return source.a;
    }

    /** Runs callable at once on the calling thread. */
    public static <T> Task<T> c(Callable<T> callable) {
        return a(callable, b, null);
    }

    /** A task that completes with null after delayMillis, or is cancelled by token. */
    public static Task<Void> h(long delayMillis, ScheduledExecutorService scheduler, CancellationToken token) {
        if (token != null && token.a()) return g;
        if (delayMillis <= 0) return j(null);
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        ScheduledFuture<?> future = scheduler.schedule(new SetResultRunnable(source), delayMillis, TimeUnit.MILLISECONDS);
        if (token != null) token.b(new CancelTimeoutRunnable(future, source));
        return source.a;
    }

    public static <T> Task<T> i(Exception error) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        source.e(error);
        return source.a;
    }

    public static <T> Task<T> j(T value) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        source.f(value);
        return source.a;
    }

    /** Runs continuation on executor once this task completes; its return value is the new result. */
    public <R> Task<R> e(Continuation<? super T, R> continuation, Executor executor, CancellationToken token) {
        TaskCompletionSource<R> source = new TaskCompletionSource<>();
        whenDone(() -> run(source, executor, token, () -> source.f(((Continuation<T, R>) continuation).a(this))));
        return source.a;
    }

    /** Like e, but the continuation returns a task whose outcome becomes the new task's outcome. */
    public <R> Task<R> g(Continuation<? super T, Task<R>> continuation, Executor executor, CancellationToken token) {
        TaskCompletionSource<R> source = new TaskCompletionSource<>();
        whenDone(() -> run(source, executor, token, () -> {
            Task<R> next = ((Continuation<T, Task<R>>) continuation).a(this);
            if (next == null) {
                source.f(null);
            } else {
                next.whenDone(() -> {
                    if (next.m()) source.d();
                    else if (next.o()) source.e(next.k());
                    else source.f(next.l());
                });
            }
        }));
        return source.a;
    }

    public synchronized Exception k() {
        return error;
    }

    public synchronized T l() {
        return result;
    }

    public synchronized boolean m() {
        return cancelled;
    }

    public synchronized boolean o() {
        return error != null;
    }

    /** Blocks until the task completes. */
    public synchronized void p() throws InterruptedException {
        while (!completed) wait();
    }

    boolean complete(T value, Exception failure, boolean cancel) {
        List<Runnable> toRun;
        // Locks on the task itself, where Bolts uses a private lock object, so outside
        // synchronized blocks on a Task contend with this one.
        synchronized (this) {
            if (completed) return false;
            completed = true;
            cancelled = cancel;
            result = value;
            error = failure;
            toRun = pending;
            pending = null;
            notifyAll();
        }
        for (Runnable r : toRun) r.run();
        return true;
    }

    private void whenDone(Runnable action) {
        synchronized (this) {
            if (!completed) {
                pending.add(action);
                return;
            }
        }
        action.run();
    }

    /** Runs step on executor unless token is cancelled; a cancellation or failure completes source. */
    private static void run(TaskCompletionSource<?> source, Executor executor, CancellationToken token, Step step) {
        try {
            executor.execute(() -> {
                if (token != null && token.a()) {
                    source.d();
                    return;
                }
                try {
                    step.run();
                } catch (CancellationException e) {
                    source.d();
                } catch (Exception e) {
                    source.e(e);
                }
            });
        } catch (Exception e) {
            // Sets the executor's exception itself here; Bolts wraps it in an ExecutorException.
            source.e(e);
        }
    }

    private interface Step {
        void run() throws Exception;
    }
}
