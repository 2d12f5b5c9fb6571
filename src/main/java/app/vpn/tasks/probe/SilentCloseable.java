package app.vpn.tasks.probe;

import org.xbill.DNS.DecorateInfo;

/**
 * Stateless shared instance. close does nothing, so repeated closes are harmless.
 */
public final class SilentCloseable implements DecorateInfo {

	public static final SilentCloseable instance = new SilentCloseable();

	@Override
	public final void close() {
	}
}
