/*
 * Stops the running ping, or falls back to a stored result, and turns the outcome into a
 * NetworkProbeResult named ping command. It runs under the probe lock shared with
 * PingStartContinuation.
 */
package app.vpn.tasks.probe;

import com.anchorfree.pingtool.PingResult;
import com.anchorfree.vpnsdk.network.probe.NetworkProbeResult;
import com.anchorfree.vpnsdk.network.probe.PingProbe;

import java.util.concurrent.Callable;

import org.json.JSONException;

public final class PingStopTask implements Callable {

	public final PingProbe probe;

	public PingStopTask(PingProbe pingProbe) {
		this.probe = pingProbe;
	}

	@Override
	public final Object call() throws JSONException {
		synchronized (probe) {
			long pingId = probe.i;
			NetworkProbeResult networkProbeResult;
			// With id 0, no ping is stopped. A result stored in g is returned once and then
			// cleared. If there is neither an id nor a stored result, the result is marked invalid
			// with an empty address.
			if (pingId == 0L) {
				PingResult pingResult = probe.g;
				if (pingResult == null) {
					networkProbeResult = new NetworkProbeResult("ping command", "invalid", "", false, false);
				} else {
					NetworkProbeResult storedResult = new NetworkProbeResult("ping command", PingProbe.b(pingResult), pingResult.getIsAddess(), true, false);
					probe.g = null;
					networkProbeResult = storedResult;
				}
			} else {
				PingResult pingResult = probe.e.stopPing(pingId);
				if (pingResult == null) {
					// A null from stopPing is replaced by PingResult.EMPTY_RESULT, so the code
					// below always has a result object. Resetting i to 0 sends any second call
					// into the first branch.
					pingResult = PingResult.EMPTY_RESULT;
				}
				probe.i = 0L;
				networkProbeResult = new NetworkProbeResult("ping command", PingProbe.b(pingResult), pingResult.getIsAddess(), true, false);
			}
			return networkProbeResult;
		}
	}
}
