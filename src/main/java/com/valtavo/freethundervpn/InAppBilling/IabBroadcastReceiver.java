/*
 * BroadcastReceiver that calls receivedBroadcast on its single listener for every intent it gets.
 * Context and intent are never read, so which broadcasts arrive depends only on the filter it is
 * registered with.
 */
package com.valtavo.freethundervpn.InAppBilling;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Tells its listener when the billing service broadcasts that the purchases changed.
 */
public class IabBroadcastReceiver extends BroadcastReceiver {

    public interface IabBroadcastListener {
        void receivedBroadcast();
    }

    public final IabBroadcastListener listener;

    public IabBroadcastReceiver(IabBroadcastListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        listener.receivedBroadcast();
    }
}
