/*
 * A Continuation that ignores the task it is given and returns the task captured at construction.
 * This lets a chain hand back an earlier task.
 */
package app.vpn.tasks.probe;

import com.anchorfree.bolts.Continuation;
import com.anchorfree.bolts.Task;

public final class TaskResultContinuation implements Continuation {
	public final Task task;

	public TaskResultContinuation(Task task) {
		this.task = task;
	}

	@Override
	public final Object a(Task task) {
		return this.task;
	}
}
