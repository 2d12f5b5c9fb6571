package com.valtavo.freethundervpn;

import servers.IpLookupServer;
import servers.MoreAppsServer;

/**
 * Plays the host's part for the tests and the start: starts the stand-in servers of stubs/ once per JVM on 127.0.0.1 and points the app's base-URL settings at them.
 */
public final class StandInServers {
    private static boolean started;

    private StandInServers() {
    }

    public static synchronized void start() throws Exception {
        if (started) {
            return;
        }
        // Retrofit hands its callbacks to the main thread when it runs on Android's VM, as the app does on a device.
        System.setProperty("java.vm.name", "Dalvik");
        System.setProperty("freethundervpn.ip_api_url", "http://127.0.0.1:" + new IpLookupServer().start());
        System.setProperty("freethundervpn.more_apps_url", "http://127.0.0.1:" + new MoreAppsServer().start() + "/API/");
        started = true;
    }
}
