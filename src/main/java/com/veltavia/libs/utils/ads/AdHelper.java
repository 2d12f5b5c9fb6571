/*
 * Loads banner and interstitial ads from AdMob or Facebook, chosen by the type string "ADMOB" or
 * "FACEBOOK", and only when LibraryHelper.canRequestAds allows it. showBanner puts a fresh banner
 * view into the given layout and hides the layout when no ad can be shown. loadInterstitial keeps
 * one interstitial per network in static fields and requests an ad for it. The static adEvent and
 * listeners fields let the interstitial close callback tell registered CustomAdListener objects
 * which event to act on.
 */
package com.veltavia.libs.utils.ads;

import android.content.Context;
import android.content.res.Resources;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.ads.zzxc;
import com.google.android.gms.internal.ads.zzza;
import com.veltavia.libs.LibraryHelper;
import com.veltavia.libs.utils.ads.admob.BannerAdListener;
import com.veltavia.libs.utils.ads.admob.InterAdListener;
import com.veltavia.libs.utils.ads.facebook.FacebookBannerAdListener;
import com.veltavia.libs.utils.ads.facebook.FacebookInterstitialAdListener;

import java.util.ArrayList;

public class AdHelper {

    /**
     * Callers set this before an interstitial shows. It is read when the ad closes and handed to
     * every listener.
     */
    public static String adEvent = "";

    public static com.facebook.ads.InterstitialAd interstitialAd = null;

    public static ArrayList<CustomAdListener> listeners = new ArrayList<>();

    public static void showBanner
            (AppCompatActivity activity, String type, AdView adView, com.facebook.ads.AdView fAdView, LinearLayout layout)
    {
        // A null layout makes the call do nothing.
        if(layout != null) {
            if (LibraryHelper.canRequestAds(activity)) {

                if (type.equals("ADMOB")) {

                    // Each call builds a new banner and replaces whatever the layout held.
                    // BannerAdListener later makes the layout visible or hides it.
                    adView = new AdView(activity);
                    adView.setAdListener(new BannerAdListener(layout));
                    adView.setAdUnitId("YOUR_ADMOB_BANNER_UNIT_ID");

                    layout.removeAllViews();
                    layout.addView(adView);

                    Display display = activity.getWindowManager().getDefaultDisplay();
                    DisplayMetrics outMetrics = new DisplayMetrics ();
                    display.getMetrics(outMetrics);

                    float density  = outMetrics.density;

                    // getWidth returns 0 before the layout has been measured, so the screen width
                    // is used instead. Dividing by density converts pixels to dp.
                    float widthPixels = layout.getWidth();
                    if(widthPixels == 0){
                        widthPixels = outMetrics.widthPixels;
                    }

                    int adWidth  = (int) (widthPixels / density);

                    // Anchored adaptive banner size, based on the screen height in dp
                    Resources resources = (activity.getApplicationContext() != null
                            ? activity.getApplicationContext() : activity).getResources();
                    DisplayMetrics screenMetrics;
                    int screenHeight;
                    // This is the screen height in dp, or -1 when resources or metrics are
                    // missing; -1 selects the fallback size below.
                    if (resources != null && (screenMetrics = resources.getDisplayMetrics()) != null
                            && resources.getConfiguration() != null) {
                        screenHeight = Math.round(screenMetrics.heightPixels / screenMetrics.density);
                    } else {
                        screenHeight = -1;
                    }

                    AdSize adSize;
                    if (screenHeight == -1) {
                        adSize = AdSize.i;
                    } else {
                        // The height is capped at 15% of the screen height and at 90 dp, then
                        // raised to at least 50 dp. Example: a 1080 px wide screen at density 3
                        // gives an adWidth of 360. Since 360 is not above 432, adHeight is
                        // round(360 / 320 * 50) = 56. On a screen 780 dp tall the cap is min(90,
                        // 117) = 90, so the size is 360 by 56.
                        int maxHeight = Math.min(90, Math.round(screenHeight * 0.15F));
                        int adHeight;
                        // Wide banners scale from a 728 by 90 shape. For example, 700 dp gives
                        // round(700 / 728 * 90) = 87 before the cap.
                        if (adWidth > 655) {
                            adHeight = Math.round(adWidth / 728.0F * 90.0F);
                        } else if (adWidth > 632) {
                            adHeight = 81;
                        } else if (adWidth > 526) {
                            adHeight = Math.round(adWidth / 468.0F * 60.0F);
                        } else if (adWidth > 432) {
                            adHeight = 68;
                        } else {
                            adHeight = Math.round(adWidth / 320.0F * 50.0F);
                        }
                        adSize = new AdSize(adWidth, Math.max(Math.min(adHeight, maxHeight), 50));
                    }
                    adSize.n = true;
                    adView.setAdSize(adSize);


                    AdRequest adRequest = new AdRequest.Builder().build();
                    adView.loadAd(adRequest);


                }
                else if (type.equals("FACEBOOK"))
                {

                    // The Facebook banner has a fixed height of 50 and gets its own listener built
                    // from the same layout.
                    fAdView = new com.facebook.ads.AdView(activity, "YOUR_FACEBOOK_BANNER_PLACEMENT_ID", com.facebook.ads.AdSize.BANNER_HEIGHT_50 );
                    layout.removeAllViews();
                    layout.addView(fAdView);

                    fAdView.setAdListener(new FacebookBannerAdListener(layout));
                    fAdView.loadAd();
                }
                else if(layout.getVisibility() == View.VISIBLE)
                {
                    layout.setVisibility(View.GONE);
                }
            }
            else if(layout.getVisibility() == View.VISIBLE)
            {
                layout.setVisibility(View.GONE);
            }

        }

    }


    public static int requestCount = 0;
    /**
     * The AdMob interstitial is created once and stored in LibraryHelper.admobInterstitial, then reused
     * on later calls.
     */
    public static void loadInterstitial(Context context, String adType)
    {
        if(LibraryHelper.canRequestAds(context))
        {
            if (adType.equals("ADMOB")) {

                // The interstitial and its listener keep the context passed on the first call.
                if(LibraryHelper.admobInterstitial == null)
                {
                    LibraryHelper.admobInterstitial = new com.google.android.gms.ads.InterstitialAd(context);
                    LibraryHelper.admobInterstitial.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_UNIT_ID");
                    LibraryHelper.admobInterstitial.setAdListener(new InterAdListener(context));
                }

                if (!LibraryHelper.admobInterstitial.a()) {
                    // Only request a new ad when none is loading
                    zzza delegate = LibraryHelper.admobInterstitial.a;
                    // If asking for the loading state throws, loading stays false and a new
                    // request is made.
                    boolean loading = false;
                    try {
                        zzxc adManager = delegate.e;
                        if (adManager != null) {
                            loading = adManager.Y();
                        }
                    } catch (RemoteException e) {
                        Log.w("Ads", "#007 Could not call remote method.", e);
                    }

                    if(!loading)
                    {

                        AdRequest adRequest = new AdRequest.Builder().build();
                        LibraryHelper.admobInterstitial.loadAd(adRequest);
                    }
                }
            }
            else if(adType.equals("FACEBOOK"))
            {
                // The Facebook interstitial is only created and loaded on the first call. Once the
                // field is set, later calls change nothing here.
                if(interstitialAd == null)
                {
                    interstitialAd = new InterstitialAd(context, "YOUR_FACEBOOK_INTERSTITIAL_PLACEMENT_ID");
                    InterstitialAdListener interstitialAdListener = new FacebookInterstitialAdListener();

                    interstitialAd.setAdListener(interstitialAdListener);


                    if(interstitialAd.isAdLoaded() && !interstitialAd.isAdInvalidated())
                    {
                        return;
                    }
                    else
                    {
                        interstitialAd.loadAd();
                    }
                }
            }
        }
    }

    /**
     * Sends the current adEvent to each registered listener in list order. With no listeners it
     * does nothing.
     */
    public static void notifyListeners()
    {
        if(listeners != null && listeners.size() > 0)
        {
            for (CustomAdListener listener : listeners) {

                listener.onAdEvent(adEvent);
            }
        }
    }
}
