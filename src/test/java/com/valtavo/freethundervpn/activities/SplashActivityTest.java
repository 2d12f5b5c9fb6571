/*
 * Checks the splash screen in both connectivity states. Online, it writes billing placeholder
 * values into the VPN_pref preferences and, after a delay, starts the main screen and finishes.
 * Offline, it shows a "Network error" alert whose OK button finishes it. Only tearDown touches
 * Host, through reset.
 */
package com.valtavo.freethundervpn.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.valtavo.freethundervpn.Host;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @After
    public void tearDown() {
        Host.reset();
    }

    @Test
    public void onlineStoresBillingPlaceholdersAndOpensTheMainScreenAfterThreeSeconds() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        SharedPreferences prefs = splash.getSharedPreferences("VPN_pref", Context.MODE_PRIVATE);
        // These values are written during setup, so they can be read as soon as the activity is
        // built.
        assertEquals("put_your_google_in_app_key_here", prefs.getString("YOUR_BASE64_ENCODED_PUBLIC_KEY", null));
        assertEquals("put_your_one_year_subscription_id", prefs.getString("oll_feature_for_year", null));
        // Nothing has been started yet, because the move to the main screen is delayed.
        assertEquals(null, shadowOf(splash).getNextStartedActivity());

        Intent next = null;
        // Six seconds, twice the three-second delay, since time passes only through sleep and the
        // looper is idled by hand.
        long deadline = System.currentTimeMillis() + 6000;
        // Loops until both the start has been seen and the splash is finishing, because the two
        // may land in different looper passes.
        while ((next == null || !splash.isFinishing()) && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
            // Runs whatever the delay has made due by now.
            shadowOf(Looper.getMainLooper()).idle();
            // getNextStartedActivity removes the intent it returns, so it is asked only until one
            // is found.
            if (next == null) {
                next = shadowOf(splash).getNextStartedActivity();
            }
        }
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void offlineShowsTheNetworkErrorDialogWhoseOkLeaves() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        // The dialog is shown during setup, so it is already the latest alert dialog.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Network error", shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The work behind the click is posted; idling runs it before the finishing check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
    }
}
