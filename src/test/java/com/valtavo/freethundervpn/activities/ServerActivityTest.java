/*
 * Drives the server list screen with Robolectric, usually opening it the way the app does: the
 * main screen's server button is clicked and the captured start-for-result intent is replayed into
 * a new ServerActivity. Countries load off the main thread and reach the views only when the main
 * looper is idled, so every check first waits for the progress bar to turn GONE. assertRows
 * compares rows against short codes, and returned reads the chosen country back out of the result
 * intent. PartnerBackend.dataFile is a static shared across tests, so each instance keeps its
 * starting value for tearDown to put back.
 */
package com.valtavo.freethundervpn.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.anchorfree.partner.api.network.PartnerBackend;
import com.google.gson.Gson;
import com.valtavo.freethundervpn.Host;
import com.valtavo.freethundervpn.R;
import com.valtavo.freethundervpn.dialog.CountryData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.function.BooleanSupplier;

/** The server list: countries from the backend stand-in's data (us, de, fr, gb, jp, ca; fr and ca have no servers). */
@RunWith(RobolectricTestRunner.class)
public class ServerActivityTest {
    /**
     * Kept per test instance so tearDown can restore the static after
     * loadErrorHidesProgressAndShowsTheListAsItWas points it at a file that does not exist.
     */
    private final File dataFile = PartnerBackend.dataFile;

    @Before
    public void setUp() throws Exception {
        // Called before every test, with Host.reset after it in tearDown.
        Host.start();
    }

    @After
    public void tearDown() {
        // Restored before Host.reset, so the next test reads the usual data file even if this test
        // swapped it.
        PartnerBackend.dataFile = dataFile;
        Host.reset();
    }

    @Test
    public void listShowsEachCountryWithEverySecondOneWithServersLocked() {
        ServerActivity activity = openFromMainScreen();
        assertEquals("Servers", ((TextView) activity.findViewById(R.id.activity_name)).getText().toString());
        // Both checks hold only after awaitLoaded: once loading ends the progress bar is GONE and
        // the list VISIBLE.
        assertEquals(View.GONE, activity.regionsProgressBar.getVisibility());
        assertEquals(View.VISIBLE, activity.regionsRecyclerView.getVisibility());
        // ca (index 5) would be locked by its place, but has no servers.
        assertRows(activity, "us-", "de+", "fr-", "gb+", "jp-", "ca-");
        // A second load over a filled list must give the same six rows, not twelve; the child
        // count check in assertRows would catch an append.
        activity.loadCountries();
        awaitLoaded(activity);
        assertRows(activity, "us-", "de+", "fr-", "gb+", "jp-", "ca-");
    }

    @Test
    public void premiumUnlocksEveryCountry() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Uses the same preferences file and key names the app uses, spelled exactly as the app
        // spells them.
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("VPN_pref", Context.MODE_PRIVATE);
        // The main screen's billing query stores its own premium state first.
        await(() -> prefs.contains("primium_state"));
        // commit writes at once rather than later, so the server list built next reads true.
        prefs.edit().putBoolean("primium_state", true).commit();
        // With premium every lock is hidden, including the ones on de and gb.
        assertRows(openFrom(main), "us-", "de-", "fr-", "gb-", "jp-", "ca-");
    }

    @Test
    public void freeCountryIsReturnedAtOnce() {
        ServerActivity activity = openFromMainScreen();
        // Row 0 is us, which shows no lock, so the click finishes the screen at once with a
        // result.
        activity.regionsRecyclerView.getChildAt(0).performClick();
        assertEquals("us", returned(activity).a.getCountry());
    }

    @Test
    public void lockedCountryIsReturnedWhenTheRewardedAdCloses() {
        ServerActivity activity = openFromMainScreen();
        // Waits for the rewarded ad first, so the click on a locked row has an ad to show.
        await(() -> activity.rewardedVideoAd.isLoaded());
        // Row 1 is de, which is locked, so instead of finishing, the screen shows the ad dialog.
        activity.regionsRecyclerView.getChildAt(1).performClick();
        assertFalse(activity.isFinishing());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Dismissing the ad dialog and then idling the main looper lets the close callback run,
        // and that sets the result and finishes the screen.
        ShadowDialog.getLatestDialog().dismiss();
        ShadowLooper.idleMainLooper();
        CountryData country = returned(activity);
        assertEquals("de", country.a.getCountry());
        assertTrue(country.b);
    }

    @Test
    public void loadErrorHidesProgressAndShowsTheListAsItWas() {
        ServerActivity activity = openFromMainScreen();
        // A path that does not exist makes the next load fail; tearDown restores the field.
        PartnerBackend.dataFile = new File("missing-partner-api.json");
        activity.loadCountries();
        // Right after the call, before the looper runs, the screen is in its loading state:
        // progress is shown and the list is INVISIBLE, which keeps its space in the layout, unlike
        // GONE.
        assertEquals(View.VISIBLE, activity.regionsProgressBar.getVisibility());
        assertEquals(View.INVISIBLE, activity.regionsRecyclerView.getVisibility());
        await(() -> activity.regionsProgressBar.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, activity.regionsRecyclerView.getVisibility());
        // The failed load leaves the earlier rows as they were.
        assertRows(activity, "us-", "de+", "fr-", "gb+", "jp-", "ca-");
    }

    @Test
    public void rewardedAdThatFailsToLoadShowsItsToast() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the rewarded ad load fails during setup.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Robolectric.buildActivity(ServerActivity.class).setup();
        // The toast only appears after the looper runs, so it is idled before the check.
        ShadowLooper.idleMainLooper();
        assertTrue(ShadowToast.showedToast("onRewardedVideoAdFailedToLoad"));
    }

    @Test
    public void closeButtonAndUpFinish() {
        ServerActivity activity = Robolectric.buildActivity(ServerActivity.class).setup().get();
        activity.findViewById(R.id.finish_activity).performClick();
        assertTrue(activity.isFinishing());
        ServerActivity other = Robolectric.buildActivity(ServerActivity.class).setup().get();
        // The toolbar's up arrow arrives as android.R.id.home.
        shadowOf(other).clickMenuItem(android.R.id.home);
        assertTrue(other.isFinishing());
    }

    private static ServerActivity openFromMainScreen() {
        return openFrom(Robolectric.buildActivity(MainActivity.class).setup().get());
    }

    /** Opens the list from the main screen's server button without logging in first, as a new user would. */
    private static ServerActivity openFrom(MainActivity main) {
        // Lets the main screen finish its posted setup work before the button is clicked.
        ShadowLooper.idleMainLooper();
        main.currentServerBtn.performClick();
        // The start may be posted, so this waits until the shadow records it; peek leaves the
        // intent in place for the get that follows.
        await(() -> shadowOf(main).peekNextStartedActivityForResult() != null);
        Intent intent = shadowOf(main).getNextStartedActivityForResult().intent;
        // Building the list from the captured intent gives it the same extras the main screen
        // sent.
        ServerActivity activity = Robolectric.buildActivity(ServerActivity.class, intent).setup().get();
        awaitLoaded(activity);
        return activity;
    }

    private static void awaitLoaded(ServerActivity activity) {
        // The progress bar changes only on the main looper, and await idles that looper while
        // waiting.
        await(() -> activity.regionsProgressBar.getVisibility() == View.GONE);
    }

    /** Each row as its country code and "+" when its lock shows, "-" when not. */
    private static void assertRows(ServerActivity activity, String... rows) {
        // This counts children, so every row must be laid out; all six fit on Robolectric's
        // screen.
        assertEquals(rows.length, activity.regionsRecyclerView.getChildCount());
        for (int i = 0; i < rows.length; i++) {
            View row = activity.regionsRecyclerView.getChildAt(i);
            // The first two characters are the code and the last is + or -; for example "de+" is
            // code de with its lock shown.
            String code = rows[i].substring(0, 2);
            // A Locale with an empty language and only a country gives the country's display name,
            // and the constructor upper-cases the code, so "us" becomes "United States" under an
            // English default locale.
            assertEquals(new java.util.Locale("", code).getDisplayCountry(),
                    ((TextView) row.findViewById(R.id.region_name)).getText().toString());
            assertNotNull(((ImageView) row.findViewById(R.id.region_flag)).getDrawable());
            assertEquals(rows[i].endsWith("+") ? View.VISIBLE : View.GONE,
                    row.findViewById(R.id.region_lock).getVisibility());
        }
    }

    private static CountryData returned(Activity activity) {
        // A returned choice means the screen finished with RESULT_OK.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent data = shadowOf(activity).getResultIntent();
        // The choice arrives as JSON in the "Country_data" string of the "Bundle" extra, and Gson
        // decodes it back into CountryData.
        return new Gson().fromJson(data.getBundleExtra("Bundle").getString("Country_data"), CountryData.class);
    }

    private static void await(BooleanSupplier condition) {
        // A ten-second limit, so a condition that never turns true fails the test instead of
        // hanging it.
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) fail("timed out");
            // Each pass runs the posted main-thread work, then sleeps briefly so loads on other
            // threads can move on.
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                // An interruption becomes a test failure rather than a silent exit from the loop.
                throw new AssertionError(e);
            }
        }
    }
}
