/*
 * Wraps the delegate's i call, with the given Gson and storage, in a Callable so that it can run
 * on an executor. It returns null.
 */
package app.vpn.tasks;

import com.anchorfree.sdk.KeyValueStorage;
import com.anchorfree.vpnsdk.HydraLogDelegate;
import com.google.gson.Gson;

import java.util.concurrent.Callable;

public final class LoggerConfigTask implements Callable {

	public final HydraLogDelegate delegate;
	public final Gson gson;
	public final KeyValueStorage storage;

	public LoggerConfigTask(HydraLogDelegate hydraLogDelegate, Gson gson, KeyValueStorage keyValueStorage) {
		this.delegate = hydraLogDelegate;
		this.gson = gson;
		this.storage = keyValueStorage;
	}

	@Override
	public final Object call() {
		this.delegate.i(this.gson, this.storage);
		return null;
	}
}
