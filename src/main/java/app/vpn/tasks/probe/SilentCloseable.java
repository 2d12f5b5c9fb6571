/*
 * Another Closeable whose close does nothing, kept as a single shared static instance.
 */
package app.vpn.tasks.probe;

import java.io.Closeable;

public final class SilentCloseable implements Closeable {

	public static final SilentCloseable instance = new SilentCloseable();

	@Override
	public final void close() {
	}
}
