/*
 * A Closeable whose close does nothing, shared through one static instance.
 */
package app.vpn.tasks.probe;

import java.io.Closeable;

public final class NoOpCloseable implements Closeable {

	public static final NoOpCloseable instance = new NoOpCloseable();

	@Override
	public final void close() {
	}
}
