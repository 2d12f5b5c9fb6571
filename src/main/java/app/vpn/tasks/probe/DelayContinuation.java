package app.vpn.tasks.probe;

import com.anchorfree.bolts.BoltsExecutors;
import com.anchorfree.bolts.CancellationToken;
import com.anchorfree.bolts.Continuation;
import com.anchorfree.bolts.Task;
import com.anchorfree.bolts.Task$13;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class DelayContinuation implements Continuation {

	public final long delayMillis;
	public final CancellationToken cancellationToken;

	public DelayContinuation(long delayMillis, CancellationToken cancellationToken) {
		this.delayMillis = delayMillis;
		this.cancellationToken = cancellationToken;
	}

	// Waits until the stored point in time has passed, then yields the incoming task.
	@Override
	public final Object a(Task task) {
		long delayMillis = this.delayMillis;
		CancellationToken cancellationToken = this.cancellationToken;
		// delayMillis is compared with the wall clock, so it is an absolute time in milliseconds.
		// For example, 1500 at now 1000 waits 500; any past time waits 0.
		long max = Math.max(0L, delayMillis - System.currentTimeMillis());
		ExecutorService executorService = Task.a;
		Task delayTask = Task.h(max, BoltsExecutors.a.c, cancellationToken);
		TaskResultContinuation taskResult = new TaskResultContinuation(task);
		Executor executor = Task.b;
		// Once the wait ends, the continuation hands back the incoming task, not the delay task.
		return delayTask.g(new Task$13(delayTask, null, taskResult), executor, null);
	}
}
