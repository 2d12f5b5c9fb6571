/*
 * Exercises the ad helper through the screens that use it: the main screen's banner container, its
 * connect button that shows interstitials, and the menu's native ad card. MainApp.adMediation
 * picks the ad network, a premium flag in VPN_pref turns ads off, and going offline makes ad loads
 * fail. AdHelper.listeners collects the event names delivered when an interstitial closes while
 * AdHelper.adEvent is set. The main looper is idled after each action so the ad callbacks run.
 */
package com.veltavia.libs.utils.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.valtavo.freethundervpn.Host;
import com.valtavo.freethundervpn.MainApp;
import com.valtavo.freethundervpn.activities.MainActivity;
import com.valtavo.freethundervpn.activities.MenuActivity;
import com.veltavia.libs.LibraryHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** Banners, interstitials and the native ad, as the main screen and the menu use them. */
@RunWith(RobolectricTestRunner.class)
public class AdHelperTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        Host.start();
    }

    @After
    public void tearDown() {
        Host.reset();
    }

    private ConnectivityManager network() {
        return (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    private void offline() {
        // With no active network, ad loads fail.
        shadowOf(network()).setActiveNetworkInfo(null);
    }

    private MainActivity mainScreen() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the posted ad loads so the banner and interstitials are ready.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** The interstitials shown so far (plain full-screen dialogs, not alert dialogs). */
    private static List<Dialog> interstitials() {
        List<Dialog> shown = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // An exact class match, because alert dialogs are subclasses of Dialog and must be
            // left out.
            if (dialog.getClass() == Dialog.class) shown.add(dialog);
        }
        return shown;
    }

    private static void tap(MainActivity activity) {
        // Each tap on the connect image counts toward the interstitial schedule.
        activity.img_connect.performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void admobBannerShownInAdaptiveSize() {
        LinearLayout banner = mainScreen().bannerAdContainer;
        assertEquals(View.VISIBLE, banner.getVisibility());
        AdView adView = (AdView) banner.getChildAt(0);
        // Robolectric's screen is 320 dp wide: the anchored adaptive banner is 320 x 50 dp.
        float density = app.getResources().getDisplayMetrics().density;
        // Pixels are dp times density, rounded; for example 50 dp at density 1.5 is 75 px.
        assertEquals(Math.round(50 * density), adView.getChildAt(0).getLayoutParams().height);
        assertEquals(Math.round(320 * density), adView.getChildAt(0).getLayoutParams().width);
    }

    @Test
    public void bannerHiddenWhenOffline() {
        offline();
        assertEquals(View.GONE, mainScreen().bannerAdContainer.getVisibility());
    }

    @Test
    public void facebookBannerShown() {
        // Set before the screen is built, because the banner is made during setup.
        MainApp.adMediation = "FACEBOOK";
        LinearLayout banner = mainScreen().bannerAdContainer;
        assertEquals(View.VISIBLE, banner.getVisibility());
        com.facebook.ads.AdView adView = (com.facebook.ads.AdView) banner.getChildAt(0);
        assertEquals(1, adView.getChildCount());
    }

    @Test
    public void unknownTypeHidesBanner() {
        // A value that names neither network leaves the container empty and hidden.
        MainApp.adMediation = "NONE";
        LinearLayout banner = mainScreen().bannerAdContainer;
        assertEquals(View.GONE, banner.getVisibility());
        assertEquals(0, banner.getChildCount());
    }

    @Test
    public void premiumHidesBannerAndShowsNoInterstitial() {
        // Written before the screen is built so that setup reads it.
        app.getSharedPreferences("VPN_pref", Context.MODE_PRIVATE).edit().putBoolean("primium_state", true).commit();
        MainActivity activity = mainScreen();
        assertEquals(View.GONE, activity.bannerAdContainer.getVisibility());
        tap(activity);
        assertEquals(0, interstitials().size());
    }

    @Test
    public void interstitialShownOnFirstTapThenEveryThird() {
        List<String> events = new ArrayList<>();
        AdHelper.listeners.add(events::add);
        MainActivity activity = mainScreen();
        tap(activity);
        assertEquals(1, interstitials().size());
        interstitials().get(0).dismiss();
        ShadowLooper.idleMainLooper();
        // Closed without an ad event: nobody is told.
        assertEquals(0, events.size());
        // Taps two and three show nothing, and tap four, the third since the last ad, shows the
        // second interstitial.
        tap(activity);
        tap(activity);
        assertEquals(1, interstitials().size());
        tap(activity);
        assertEquals(2, interstitials().size());
    }

    @Test
    public void thirdTapLoadsInterstitialWhenNoneIsReady() {
        // Saved so the network can be brought back later.
        NetworkInfo online = network().getActiveNetworkInfo();
        offline();
        MainActivity activity = mainScreen();
        // Offline, these taps find no ad ready and fail to load one.
        tap(activity);
        tap(activity);
        tap(activity);
        shadowOf(network()).setActiveNetworkInfo(online);
        // Back online, the fourth tap loads an ad instead of showing one.
        tap(activity);
        assertEquals(0, interstitials().size());
        assertTrue(LibraryHelper.admobInterstitial.isLoaded());
        // The next tap finds the ad loaded and shows it.
        tap(activity);
        assertEquals(1, interstitials().size());
    }

    @Test
    public void closeWithAdEventNotifiesListenersAndLoadsNext() {
        List<String> events = new ArrayList<>();
        AdHelper.listeners.add(events::add);
        MainActivity activity = mainScreen();
        tap(activity);
        // Set after the tap and before the close, so the close reports it.
        AdHelper.adEvent = "connect";
        interstitials().get(0).dismiss();
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("connect"), events);
        // Closing also starts loading the next interstitial.
        assertTrue(LibraryHelper.admobInterstitial.isLoaded());
    }

    @Test
    public void facebookInterstitialShownAndNotifiesAfterCloseWithAdEvent() {
        MainApp.adMediation = "FACEBOOK";
        List<String> events = new ArrayList<>();
        AdHelper.listeners.add(events::add);
        MainActivity activity = mainScreen();
        tap(activity);
        assertEquals(1, interstitials().size());
        AdHelper.adEvent = "connect";
        interstitials().get(0).dismiss();
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("connect"), events);
        // The Facebook interstitial is loaded again after the close too.
        assertTrue(AdHelper.interstitialAd.isAdLoaded());
    }

    @Test
    public void nativeAdShownInMenuCard() {
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, menu.template.getVisibility());
        assertEquals("Ad", ((TextView) menu.template.getChildAt(0)).getText().toString());
    }

    @Test
    public void nativeAdCardHiddenWhenLoadFails() {
        offline();
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // Without a network the native ad load fails and the card is hidden.
        assertEquals(View.GONE, menu.template.getVisibility());
    }
}
