/*
 * A Continuation that passes task.k() and the probe logger's b to Logger.a.e, with a ping start
 * error message, but only when task.o() is true. It returns null either way.
 */
package app.vpn.tasks.probe;

import com.anchorfree.bolts.Continuation;
import com.anchorfree.bolts.Task;
import com.anchorfree.vpnsdk.network.probe.PingProbe;
import com.anchorfree.vpnsdk.utils.Logger;

import java.util.Objects;

public final class PingErrorLogger implements Continuation {
	public final PingProbe probe;

	public PingErrorLogger(PingProbe pingProbe) {
		this.probe = pingProbe;
	}

	@Override
	public final Object a(Task task) {
		Objects.requireNonNull(probe);
		if (task.o()) {
			Logger logger = probe.c;
			Exception e = task.k();
			Logger.a.e(logger.b, "Error by starting ping command", e);
			return null;
		}
		return null;
	}
}
