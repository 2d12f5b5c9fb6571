/*
 * A VpnRouter whose protect accepts any socket number and does nothing.
 */
package app.vpn;

import com.anchorfree.pingtool.VpnRouter;

public final class NoOpVpnRouter implements VpnRouter {
    public static final NoOpVpnRouter instance = new NoOpVpnRouter();

    @Override public void protect(int socket) {
        // doing nothing
    }
}
