/*
 * Resolves a host to a single InetAddress for the ping probe. It returns null if the token is
 * already cancelled or no address is found. Literal IPv4 text goes straight to
 * InetAddress.getByName, which parses it without a lookup. Names are resolved through the probe's
 * ProtectedDns, and the first address it returns is used.
 */
package app.vpn.tasks.probe;

import android.util.Patterns;

import com.anchorfree.bolts.CancellationToken;
import com.anchorfree.vpnsdk.network.probe.PingProbe;
import com.anchorfree.vpnsdk.network.probe.ProtectedDns;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;

public final class HostResolveTask implements Callable {

    public final PingProbe probe;
    public final CancellationToken cancellationToken;
    public final String host;

    public HostResolveTask(PingProbe pingProbe, CancellationToken cancellationToken, String host) {
        this.probe = pingProbe;
        this.cancellationToken = cancellationToken;
        this.host = host;
    }

    @Override
    public final Object call() throws UnknownHostException {
        Objects.requireNonNull(probe);
        boolean cancelled = cancellationToken.a();
        InetAddress inetAddress = null;
        if (!cancelled) {
            if (Patterns.IP_ADDRESS.matcher(host).matches()) {
                inetAddress = InetAddress.getByName(host);
            } else {
                try {
                    ProtectedDns protectedDns = probe.h;
                    // If there is no ProtectedDns, or it returns an empty list, the result stays
                    // null instead of failing.
                    if (protectedDns != null) {
                        List<InetAddress> addresses = protectedDns.a(host);
                        if (!addresses.isEmpty()) {
                            inetAddress = addresses.get(0);
                        }
                    }
                } catch (UnknownHostException e) {
                    // Lookup failures here are logged and swallowed, so the caller gets null. The
                    // getByName call above is outside this try and can still throw.
                    probe.c.h("Unable to resolve: " + host + " to IP address", e);
                }
            }
        }
        return inetAddress;
    }
}
