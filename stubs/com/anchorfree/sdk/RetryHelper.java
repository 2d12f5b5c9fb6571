// Stand-in for the Unified SDK's RetryHelper (outside code): b(name, source, attempts, delay) runs
// the task the source builds for each attempt, again after delay ms while it fails for a reason
// other than the backend's answer (a RequestException), up to attempts times.
package com.anchorfree.sdk;

import com.anchorfree.bolts.BoltsExecutors;
import com.anchorfree.bolts.Continuation;
import com.anchorfree.bolts.Task;
import com.anchorfree.partner.exceptions.RequestException;
import com.anchorfree.vpnsdk.utils.Logger;

public class RetryHelper {
    private static final Logger LOGGER = new Logger("RetryHelper");

    public Task b(String name, TaskSource source, int attempts, long delayMillis) {
        return attempt(name, source, 0, attempts, delayMillis);
    }

    private Task attempt(String name, TaskSource source, int number, int attempts, long delayMillis) {
        return source.a(number).g(new Continuation<Object, Task<Object>>() {
            @Override
            public Task<Object> a(Task<Object> task) {
                if (!task.o() || task.k() instanceof RequestException || number + 1 >= attempts) {
                    return task;
                }
                LOGGER.b("%s attempt %d failed: %s", name, number, task.k());
                Task<Void> delay = Task.h(delayMillis, BoltsExecutors.a.c, null);
                return delay.g(new Continuation<Void, Task<Object>>() {
                    @Override
                    public Task<Object> a(Task<Void> ignored) {
                        return attempt(name, source, number + 1, attempts, delayMillis);
                    }
                }, Task.b, null);
            }
        }, Task.b, null);
    }

    public interface TaskSource {
        Task a(int attemptNumber);
    }
}
