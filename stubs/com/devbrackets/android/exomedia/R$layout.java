// Stand-in for the static log helpers that the ads code reaches through exomedia's R$layout
// (outside code): each writes its message and error to the "Ads" log.
package com.devbrackets.android.exomedia;

import android.util.Log;

public final class R$layout {
    private static final String TAG = "Ads";

    /** Logs an error with its cause. */
    public static void R1(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    /** Logs an error with its cause. */
    public static void X1(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    /** Logs a warning with its cause. */
    public static void c2(String message, Throwable error) {
        Log.w(TAG, message, error);
    }

    /** Logs a warning. */
    public static void o2(String message) {
        Log.w(TAG, message);
    }
}
