/*
 * Combines loading and configuration in one Callable. It first reads the stored level into the
 * delegate's d field, then calls i with the Gson and storage.
 */
package app.vpn.tasks;

import android.util.Log;

import com.anchorfree.sdk.KeyValueStorage;
import com.anchorfree.vpnsdk.HydraLogDelegate;
import com.google.gson.Gson;

import java.util.Objects;
import java.util.concurrent.Callable;

public final class LoggerSetupTask implements Callable {

	public final HydraLogDelegate delegate;
	public final KeyValueStorage storage;
	public final Gson gson;

	public LoggerSetupTask(HydraLogDelegate hydraLogDelegate, KeyValueStorage keyValueStorage, Gson gson) {
		this.delegate = hydraLogDelegate;
		this.storage = keyValueStorage;
		this.gson = gson;
	}

	@Override
	public final Object call() {
		Objects.requireNonNull(delegate);
		// Uses the same key and second argument as LogLevelLoadTask, so both tasks read the level
		// the same way.
		delegate.d = (int)storage.a("unified:LOGGER:level", Log.ASSERT);
		delegate.i(gson, storage);
		return null;
	}
}
