package app.vpn.tasks.probe;

import com.anchorfree.bolts.BoltsExecutors;
import com.anchorfree.bolts.CancellationToken;
import com.anchorfree.bolts.Continuation;
import com.anchorfree.bolts.Task;
import com.anchorfree.bolts.Task$13;

import java.util.concurrent.Executor;

public final class DelayContinuation implements Continuation {

	public final long untilMillis;
	public final CancellationToken cancellationToken;

	public DelayContinuation(long untilMillis, CancellationToken cancellationToken) {
		this.untilMillis = untilMillis;
		this.cancellationToken = cancellationToken;
	}

	// Waits until the stored point in time has passed, then yields the incoming task.
	@Override
	public final Object a(Task task) {
		// untilMillis is compared with the wall clock, so it is an absolute time in milliseconds.
		// For example, 1500 at now 1000 waits 500; any past time waits 0.
		long waitMillis = Math.max(0L, untilMillis - System.currentTimeMillis());
		Task delayTask = Task.h(waitMillis, BoltsExecutors.a.c, cancellationToken);
		TaskResultContinuation taskResult = new TaskResultContinuation(task);
		Executor executor = Task.b;
		// Once the wait ends, the continuation hands back the incoming task, not the delay task.
		return delayTask.g(new Task$13(delayTask, null, taskResult), executor, null);
	}
}
