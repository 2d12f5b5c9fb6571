/*
 * Continuation that returns Task.i of completedTask.k() when completedTask.o() is true, and
 * otherwise Task.i of k() from the task captured at construction.
 */
package app.vpn.service;

import com.anchorfree.bolts.Continuation;
import com.anchorfree.bolts.Task;

public final class ForwardTaskResult implements Continuation {
    public final Task task;

    public ForwardTaskResult(Task task) {
        this.task = task;
    }

    @Override
    public Object a(Task completedTask) {
        return Task.i(completedTask.o() ? completedTask.k() : task.k());
    }
}
