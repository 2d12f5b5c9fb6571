// Stand-in for the VPN SDK's ReconnectManager (outside code): starts the VPN again with the kept
// arguments. h (field) whether errors pause for a reconnect, k whether no reconnect is pending;
// j keeps arguments, h(...) starts one, d(true) marks the pending one done, f() forgets all,
// b(settings) applies settings, b() counts reconnects, c() names the current network (none: no
// network change reaches the service).
package com.anchorfree.vpnsdk.reconnect;

import com.anchorfree.bolts.BoltsExecutors;
import com.anchorfree.vpnsdk.utils.Logger;

import java.util.concurrent.TimeUnit;
import java.util.function.BiConsumer;

public class ReconnectManager {
    private static final Logger LOGGER = new Logger("ReconnectManager");

    public volatile boolean h;
    public volatile boolean k = true;
    private final BiConsumer<VpnStartArguments, String> starter;
    private volatile VpnStartArguments arguments;
    private volatile long delayMillis;
    private volatile int reconnects;

    /** starter runs a VPN start with the given arguments and reason. */
    public ReconnectManager(BiConsumer<VpnStartArguments, String> starter) {
        this.starter = starter;
    }

    public void j(VpnStartArguments startArguments) {
        arguments = startArguments;
    }

    /**
     * Starts the VPN with startArguments (null: the kept ones) for reason: at once when immediate,
     * else after the delay.
     */
    public void h(VpnStartArguments startArguments, boolean immediate, String reason) {
        VpnStartArguments args = startArguments == null ? arguments : startArguments;
        arguments = args;
        k = false;
        reconnects++;
        LOGGER.b("Reconnect %d with %s, reason %s", reconnects, args, reason);
        BoltsExecutors.a.c.schedule(() -> {
            k = true;
            starter.accept(args, reason);
        }, immediate ? 0 : delayMillis, TimeUnit.MILLISECONDS);
    }

    public void d(boolean done) {
        k = done;
    }

    public void f() {
        arguments = null;
        reconnects = 0;
        k = true;
    }

    public void b(ReconnectSettings settings) {
        h = settings.a;
        delayMillis = settings.b;
    }

    public int b() {
        return reconnects;
    }

    public String c() {
        return "";
    }
}
