/*
 * Takes the address produced by the previous task and starts a ping to it through the probe's e.
 * The returned id is stored in probe.i, where PingStopTask later reads it.
 */
package app.vpn.tasks.probe;

import com.anchorfree.bolts.CancellationToken;
import com.anchorfree.bolts.Continuation;
import com.anchorfree.bolts.Task;
import com.anchorfree.vpnsdk.network.probe.PingProbe;

import java.net.Inet4Address;
import java.net.InetAddress;

public final class PingStartContinuation implements Continuation {

	public final PingProbe probe;
	public final CancellationToken cancellationToken;
	public final String host;

	public PingStartContinuation(PingProbe pingProbe, CancellationToken cancellationToken, String host) {
		this.probe = pingProbe;
		this.cancellationToken = cancellationToken;
		this.host = host;
	}

	@Override
	public final Object a(Task task) {
		// Locking on the probe keeps this step apart from PingStopTask, which reads and resets i
		// under the same lock.
		synchronized (probe) {
			if (!cancellationToken.a()) {
				InetAddress inetAddress = (InetAddress)task.l();
				if (inetAddress != null) {
					// Only IPv4 addresses start a ping. An IPv6 result is skipped without a log
					// line, while a null result is logged.
					if (inetAddress instanceof Inet4Address) {
						probe.i = probe.e.startPing(inetAddress.getHostAddress());
					}
				} else {
					probe.c.c("Error by resolving domain: " + host + ". Ping command was skipped.");
				}
			}
		}
		return null;
	}
}
