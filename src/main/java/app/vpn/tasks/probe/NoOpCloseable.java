package app.vpn.tasks.probe;

import org.xbill.DNS.DecorateInfo;

/**
 * Stateless shared instance. close does nothing, so repeated closes are harmless.
 */
public final class NoOpCloseable implements DecorateInfo {

	public static final NoOpCloseable instance = new NoOpCloseable();

	@Override
	public final void close() {
	}
}
