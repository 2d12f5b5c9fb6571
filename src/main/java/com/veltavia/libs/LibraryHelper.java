/*
 * Reads the two preferences that gate ads and installs a process-wide crash handler for each
 * screen. setupActivity replaces the default uncaught-exception handler every time it runs, so the
 * installed handler always refers to the activity set up last. defaultHandler keeps the handler
 * from before the first call, and RestartHelper puts it back. admobInterstitial is shared static
 * state that other code writes and reads.
 */
package com.veltavia.libs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.preference.PreferenceManager;

import com.google.android.gms.ads.InterstitialAd;
import com.veltavia.libs.ui.activity.ExceptionHandlerActivity;

import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * The library's helpers: ad gates, the shared AdMob interstitial and the set-up of an activity.
 */
public class LibraryHelper {

    /** The shared AdMob interstitial, created by AdHelper.loadInterstitial. */
    public static InterstitialAd admobInterstitial = null;

    /** The handler that was in place before the first set-up; it gets other threads' exceptions. */
    public static Thread.UncaughtExceptionHandler defaultHandler;
    /**
     * Set once and never cleared here, so defaultHandler is captured only on the first call.
     */
    public static boolean handlerInstalled = false;

    /**
     * Ads may be requested while the "adServe" preference is on and premium ("primium_state" in
     * "VPN_pref") is off.
     */
    public static boolean canRequestAds(Context context) {
        // With neither preference saved, adServe reads true and primium_state reads false, so a
        // fresh install returns true.
        boolean adServe = PreferenceManager.getDefaultSharedPreferences(context).getBoolean("adServe", true);
        boolean premium = context.getSharedPreferences("VPN_pref", Context.MODE_PRIVATE)
                .getBoolean("primium_state", false);
        return adServe && !premium;
    }

    /** An interstitial is shown under the same rule as ads are requested. */
    public static boolean shouldShowAds(Context context) {
        return canRequestAds(context);
    }

    /**
     * Sets up a created activity: an uncaught exception on the main thread then opens
     * ExceptionHandlerActivity with the stack trace in the "Exception" extra, and ends the process.
     */
    public static void setupActivity(Activity activity) {
        // Without this guard, a second call would capture the first call's lambda as
        // defaultHandler instead of the handler from before.
        if (!handlerInstalled) {
            defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            handlerInstalled = true;
        }
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            if (thread != Looper.getMainLooper().getThread()) {
                // If no handler was in place before, an exception off the main thread goes nowhere
                // further.
                if (defaultHandler != null) {
                    defaultHandler.uncaughtException(thread, e);
                }
                return;
            }
            StringWriter trace = new StringWriter();
            e.printStackTrace(new PrintWriter(trace));
            Intent intent = new Intent(activity, ExceptionHandlerActivity.class);
            intent.putExtra("Exception", trace.toString());
            // CLEAR_TASK only takes effect together with NEW_TASK; together they start the crash
            // screen in a fresh task and drop the screens behind it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
            activity.finish();
            Process.killProcess(Process.myPid());
        });
    }

    /** Same set-up as setupActivity. */
    public static void initActivity(Activity activity) {
        setupActivity(activity);
    }

    /** Rethrows errors that must not be swallowed (VM errors, ThreadDeath, LinkageError). */
    public static void throwIfFatal(Throwable e) {
        Exceptions.throwIfFatal(e);
    }

    /** Hands an error that cannot be delivered to RxJava's global error handler. */
    public static void reportError(Throwable e) {
        // With no global handler set, RxJava passes the error to the current thread's
        // uncaught-exception handler, which on the main thread is the one installed above.
        RxJavaPlugins.onError(e);
    }
}
