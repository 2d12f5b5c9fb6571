/*
 * Callable that passes the cache directory of service.c to Logger.a.h and returns the absolute
 * path of the File it gets back, or an empty string when that File is null.
 */
package app.vpn.service;

import com.anchorfree.vpnsdk.utils.Logger;
import com.anchorfree.vpnsdk.vpnservice.IVpnControlServiceImpl;

import java.io.File;
import java.util.concurrent.Callable;

public final class GetLogDirectoryPath implements Callable<String> {

    public final IVpnControlServiceImpl service;

    public GetLogDirectoryPath(IVpnControlServiceImpl service) {
        this.service = service;
    }

    @Override
    public String call() {
        File file = Logger.a.h(service.c.getCacheDir());
        return (file != null) ? file.getAbsolutePath() : "";
    }
}
