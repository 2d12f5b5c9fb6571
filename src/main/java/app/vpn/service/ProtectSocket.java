/*
 * Callable that passes the descriptor's integer fd to service.c.protect, closes the
 * ParcelFileDescriptor, and returns the protect result.
 */
package app.vpn.service;

import android.os.ParcelFileDescriptor;

import com.anchorfree.vpnsdk.vpnservice.IVpnControlServiceImpl;

import java.io.IOException;
import java.util.concurrent.Callable;

public final class ProtectSocket implements Callable<Boolean> {

    public final IVpnControlServiceImpl service;
    public final ParcelFileDescriptor descriptor;

    public ProtectSocket(
            IVpnControlServiceImpl service,
            ParcelFileDescriptor descriptor
                 ) {
        this.service = service;
        this.descriptor = descriptor;
    }

    @Override
    public Boolean call() throws IOException {
        boolean result = service.c.protect(descriptor.getFd());
        // Close runs only after protect returns; an IOException from close propagates and the
        // result is not returned.
        descriptor.close();
        return result;
    }
}
