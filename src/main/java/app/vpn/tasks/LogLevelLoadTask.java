/*
 * Reads the stored logger level into the delegate's d field when run as a Callable. It passes
 * Log.ASSERT as the second argument to storage.a and returns null, so only the side effect
 * matters.
 */
package app.vpn.tasks;

import android.util.Log;

import com.anchorfree.sdk.KeyValueStorage;
import com.anchorfree.vpnsdk.HydraLogDelegate;

import java.util.Objects;
import java.util.concurrent.Callable;

public final class LogLevelLoadTask implements Callable {

	public final HydraLogDelegate delegate;
	public final KeyValueStorage storage;

	public LogLevelLoadTask(HydraLogDelegate hydraLogDelegate, KeyValueStorage keyValueStorage) {
		this.delegate = hydraLogDelegate;
		this.storage = keyValueStorage;
	}

	@Override
	public final Object call() {
		Objects.requireNonNull(delegate);
		delegate.d = (int)storage.a("unified:LOGGER:level", Log.ASSERT);
		return null;
	}
}
