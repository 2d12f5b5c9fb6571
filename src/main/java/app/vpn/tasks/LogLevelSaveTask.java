/*
 * Writes a log level under the same key that LogLevelLoadTask reads, through a batch editor taken
 * from the delegate, and returns null.
 */
package app.vpn.tasks;

import com.anchorfree.sdk.KeyValueStorageImpl;
import com.anchorfree.vpnsdk.HydraLogDelegate;

import java.util.concurrent.Callable;

public final class LogLevelSaveTask implements Callable {

	public final HydraLogDelegate delegate;
	public final int level;

	public LogLevelSaveTask(HydraLogDelegate hydraLogDelegate, int level) {
		this.delegate = hydraLogDelegate;
		this.level = level;
	}

	@Override
	public final Object call() {
		// The editor is cast to the concrete implementation so that its map b can be filled
		// directly. The int level is widened to long before it is put, and a() is called
		// afterwards.
		KeyValueStorageImpl.BatchEditorImpl batchEditor = (KeyValueStorageImpl.BatchEditorImpl)delegate.c_3.d();
		batchEditor.b.put("unified:LOGGER:level", (long)level);
		batchEditor.a();
		return null;
	}
}
