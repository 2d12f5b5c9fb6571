// Stand-in for Facebook Audience Network's AdError (outside code); also the plain loader shared by its
// ads: online, a placeholder ad loads; offline, the network error. Nothing reaches a network.
package com.facebook.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

public class AdError {

    public static final AdError NETWORK_ERROR = new AdError(1000, "Network Error");

    private final int errorCode;
    private final String errorMessage;

    public AdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    /** Answers a load on the main thread: loaded when the device is online, else the network error. */
    static void load(Context context, Ad ad, AdListener listener, Runnable loaded) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm == null ? null : cm.getActiveNetworkInfo();
        boolean online = network != null && network.isConnected();
        // Only these two outcomes here, while Audience Network may also answer with other errors,
        // such as NO_FILL with code 1001.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (online) {
                loaded.run();
                if (listener != null) listener.onAdLoaded(ad);
            } else if (listener != null) {
                listener.onError(ad, NETWORK_ERROR);
            }
        });
    }
}
