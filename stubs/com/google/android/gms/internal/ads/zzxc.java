// Stand-in for Google Mobile Ads' internal ad manager zzxc (outside code): loads one plain placeholder
// ad (a View) when the device is online, else fails with the network-error code, answering on the main
// thread; shows a loaded ad full screen until dismissed. Nothing reaches a network.
package com.google.android.gms.internal.ads;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.view.View;

import com.google.android.gms.ads.AdRequest;

import java.util.function.Consumer;
import java.util.function.IntConsumer;

public class zzxc {

    private final Context context;
    private boolean loading;
    /** The loaded ad, null when none is ready. */
    public View ad;

    public zzxc(Context context) {
        this.context = context;
    }

    /** Whether a load is in progress. */
    public boolean Y() throws RemoteException {
        return loading;
    }

    public void a(Consumer<View> loaded, IntConsumer failed) {
        loading = true;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm == null ? null : cm.getActiveNetworkInfo();
        boolean online = network != null && network.isConnected();
        new Handler(Looper.getMainLooper()).post(() -> {
            loading = false;
            if (online) {
                ad = new View(context);
                loaded.accept(ad);
            } else {
                failed.accept(AdRequest.ERROR_CODE_NETWORK_ERROR);
            }
        });
    }

    /** Shows the loaded ad in a full-screen dialog; closed runs when it is dismissed. */
    public void b(Runnable closed) {
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(ad);
        ad = null;
        dialog.setOnDismissListener(d -> closed.run());
        dialog.show();
    }
}
