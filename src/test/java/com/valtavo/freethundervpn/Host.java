/*
 * start does its JVM-wide work only once, guarded by started, but registers the credentials
 * provider and a newly created AFVpnService on every call, because each test gets a new
 * Application. reset clears static fields of the app, its libraries and the SDK, and has to run
 * after each test, as VpnServiceSequenceTest's tearDown does.
 */
package com.valtavo.freethundervpn;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import com.android.vending.billing.InAppBillingService;
import com.anchorfree.sdk.UnifiedSDK;
import com.anchorfree.vpnsdk.tracking.Tracker;
import com.anchorfree.vpnsdk.vpnservice.AFVpnService;
import com.anchorfree.vpnsdk.vpnservice.credentials.CredentialsContentProvider;
import com.valtavo.freethundervpn.ipaddressapi.APIClient;
import com.veltavia.libs.LibraryHelper;
import com.veltavia.libs.utils.ads.AdHelper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import servers.IpLookupServer;
import servers.MoreAppsServer;
import vpn.connection.tracking.EmptyTrackerDelegate;

/**
 * Plays the host's part for the tests and the start: starts the stand-in servers of stubs/ once per JVM on
 * 127.0.0.1 and points the app's base-URL settings at them, creates the content provider and binds the VPN service
 * that the manifest declares (Robolectric does neither), and forgets the process-wide state of a test's app.
 */
public final class Host {
    private static boolean started;

    private Host() {
    }

    /** The stand-in servers, the declared provider and the VPN service of the application under test. */
    public static synchronized void start() throws Exception {
        // The servers and the system properties belong to the JVM, so repeating this block would
        // start more servers on new ports.
        if (!started) {
            // Retrofit hands its callbacks to the main thread when it runs on Android's VM, as the app does on a
            // device.
            System.setProperty("java.vm.name", "Dalvik");
            System.setProperty("freethundervpn.ip_api_url", "http://127.0.0.1:" + new IpLookupServer().start());
            // The trailing slash is needed because Retrofit requires a base URL that ends in "/".
            System.setProperty("freethundervpn.more_apps_url",
                    "http://127.0.0.1:" + new MoreAppsServer().start() + "/API/");
            started = true;
        }
        Application app = RuntimeEnvironment.getApplication();
        // For a package a.b, the authority is a.b.vpnsdk.credentials.
        Robolectric.setupContentProvider(CredentialsContentProvider.class, app.getPackageName() + ".vpnsdk.credentials");
        AFVpnService service = Robolectric.buildService(AFVpnService.class).create().get();
        // After this, bindService for AFVpnService in this Application hands back this service's
        // binder.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, AFVpnService.class),
                service.onBind(new Intent(app, AFVpnService.class)));
    }

    /** Forgets what a test's application left in static fields, so that the next test's application starts anew. */
    public static void reset() {
        synchronized (UnifiedSDK.a) {
            UnifiedSDK.a.clear();
        }
        APIClient.retrofit = null;
        InAppBillingService.INSTANCE.clear();
        LibraryHelper.admobInterstitial = null;
        // The crash handler of the last set-up screen gives way to the JVM's own.
        if (LibraryHelper.handlerInstalled) {
            com.veltavia.libs.ui.activity.RestartHelper.prepareRestart();
        }
        AdHelper.interstitialAd = null;
        AdHelper.requestCount = 0;
        AdHelper.listeners = new java.util.ArrayList<>();
        // Set to an empty string rather than null, because FacebookInterstitialAdListener calls
        // isEmpty on it.
        AdHelper.adEvent = "";
        // Undoes setUp's tracked::put so that later events do not go into an old test's map.
        Tracker.a.b = EmptyTrackerDelegate.instance;
        // Mobile Ads is set up anew by the next application.
        com.google.android.gms.internal.ads.zzzd.e().e = false;
        com.google.android.gms.internal.ads.zzzd.e().d = null;
        com.google.android.gms.internal.ads.zzamt.a = null;
        com.veltavia.libs.ui.activity.CustomInterstitialActivity.videoView = null;
    }
}
