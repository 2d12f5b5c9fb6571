/*
 * Adapts a ParcelFileDescriptor to Closeable so that it can be closed alongside other Closeables.
 */
package app.vpn.tasks.probe;

import android.os.ParcelFileDescriptor;

import com.anchorfree.vpnsdk.network.probe.ProtectedDns;

import java.io.Closeable;
import java.io.IOException;

public final class ParcelFileDescriptorCloser implements Closeable {

	public final ParcelFileDescriptor pfd;

	public ParcelFileDescriptorCloser(ParcelFileDescriptor pfd) {
		this.pfd = pfd;
	}

	@Override
	public final void close() {
        try {
            // An IOException from close is handed to ProtectedDns.b.f instead of being thrown,
            // because this close declares no checked exception.
            pfd.close();
        } catch (IOException e) {
            ProtectedDns.b.f(e);
        }
    }
}
