/*
 * Checks what creating the application leaves behind: first-run preference values, the static ad
 * mediation field, a notification channel with id "vpn", and the VPN SDK's registered instance,
 * transports and stored settings. The second test calls onCreate again by hand on preferences it
 * prepared beforehand, to show that the stored update keys are cleared only when the stored
 * version code is 1.
 */
package com.valtavo.freethundervpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.NotificationManager;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.sdk.internal.TransportsLoader;

import com.anchorfree.sdk.TransportConfig;
import com.anchorfree.sdk.UnifiedSDK;
import com.anchorfree.sdk.UnifiedSDKGlobal;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MainAppTest {

    @After
    public void tearDown() {
        // Runs after every test, passing or failing, so state left by one test does not reach the
        // next.
        Host.reset();
    }

    @Test
    public void onCreateSetsFirstRunPreferencesAndSetsUpTheVpnSdk() throws Exception {
        MainApp app = (MainApp) RuntimeEnvironment.getApplication();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        // The default given is true, so reading false proves onCreate stored the key; the same
        // reasoning holds for adServe below, read with default false.
        assertFalse(prefs.getBoolean("isFirstTimeOpen", true));
        assertEquals("ADMOB", prefs.getString("adMediation", null));
        assertTrue(prefs.getBoolean("adServe", false));
        assertEquals("ADMOB", MainApp.adMediation);
        assertNotNull(app.getSystemService(NotificationManager.class).getNotificationChannel("vpn"));

        assertSame(app.vpnSdk, UnifiedSDK.a.get("[vpnAccess]"));
        UnifiedSDKGlobal global = UnifiedSDKGlobal.c();
        // The SDK settings are stored in order on the config source's executor: wait for what is queued there.
        CountDownLatch stored = new CountDownLatch(1);
        global.l.b.execute(stored::countDown);
        // await returns false after 10 seconds, so a stalled queue fails the test instead of
        // hanging it.
        assertTrue(stored.await(10, TimeUnit.SECONDS));
        List<String> names = new ArrayList<>();
        for (Object transport : new TransportsLoader(global.l).call()) {
            names.add(((TransportConfig) transport).getName());
        }
        // List equality is by position, so the transports must come back in exactly this order.
        assertEquals(List.of("hydra", "openvpn_tcp", "openvpn_udp"), names);
        assertTrue(global.storage.e("sdk:config:notification", "").contains("\"vpn\""));
        assertEquals(2L, global.storage.a("unified:LOGGER:level", 0));
    }

    @Test
    public void updateKeysAreResetOnlyForVersionCodeOne() {
        MainApp app = (MainApp) RuntimeEnvironment.getApplication();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

        // commit writes synchronously, so the onCreate call below reads these values.
        prefs.edit().putBoolean("appUpdateAvailable", true).putInt("appUpdateVersionCode", 2)
                .putString("appUpdateJson", "{}").putBoolean("forceUpdate", true).commit();
        app.onCreate();
        assertTrue(prefs.getBoolean("appUpdateAvailable", false));
        assertEquals("{}", prefs.getString("appUpdateJson", null));

        // Only the version code changes here; the other update keys still hold the values set
        // above.
        prefs.edit().putInt("appUpdateVersionCode", 1).commit();
        app.onCreate();
        assertFalse(prefs.getBoolean("appUpdateAvailable", true));
        // The JSON key is set to an empty string rather than removed, since a removed key would
        // read as the null default.
        assertEquals("", prefs.getString("appUpdateJson", null));
        assertFalse(prefs.getBoolean("forceUpdate", true));
    }
}
