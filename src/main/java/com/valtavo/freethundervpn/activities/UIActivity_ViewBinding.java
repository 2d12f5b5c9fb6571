/*
 * Connects UIActivity's view fields and click handlers to the inflated layout, as ButterKnife.bind
 * does. The constructor looks up each required view by id, casts it and stores it in the activity.
 * It also attaches debouncing listeners that forward taps on the server and connect views to
 * onServerChooserClick and onConnectBtnClick. unbind reverses all of this exactly once: it clears
 * the fields and listeners, and a second call throws.
 */
package com.valtavo.freethundervpn.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtavo.freethundervpn.R;

public class UIActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the bindings as already released.
     */
    public UIActivity target;

    /**
     * Kept so that unbind can detach the click listeners from these two views.
     */
    public View serverBtnView;
    public View connectBtnView;


    @UiThread
    public UIActivity_ViewBinding(UIActivity target, View view) {
        this.target = target;

        // findRequiredViewAsType fails with an exception if the id is missing or the view has
        // another type; the description string names the field in that message.
        target.connectionStateTextView = Utils.findRequiredViewAsType(view, R.id.connection_state, "field 'connectionStateTextView'", ImageView.class);
        target.connectionStatusLayout = Utils.findRequiredViewAsType(view, R.id.lyt_connection_status, "field 'connectionStatusLayout'", RelativeLayout.class);
        target.country_flag = Utils.findRequiredViewAsType(view, R.id.country_flag, "field 'country_flag'", ImageView.class);

        // This view backs both a field and a click method, so it is found first and cast
        // separately, and the description names both.
        View currentServerBtnView = Utils.findRequiredView(view, R.id.optimal_server_btn, "field 'currentServerBtn' and method 'onServerChooserClick'");
        target.currentServerBtn = Utils.castView(currentServerBtnView, R.id.optimal_server_btn, "field 'currentServerBtn'", LinearLayout.class);
        serverBtnView = currentServerBtnView;
        // DebouncingOnClickListener drops a click that arrives before the previous one has been
        // handled, so a double tap opens the chooser once.
        currentServerBtnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onServerChooserClick(clickedView);
            }
        });


        target.downloading_speed_textview = Utils.findRequiredViewAsType(view, R.id.downloading_speed, "field 'downloading_speed_textview'", TextView.class);

        View imgConnectView = Utils.findRequiredView(view, R.id.img_connect, "field 'img_connect' and method 'onConnectBtnClick'");
        target.img_connect = Utils.castView(imgConnectView, R.id.img_connect, "field 'img_connect'", ImageView.class);
        connectBtnView = imgConnectView;
        // Debouncing here keeps a fast double tap from running the connect toggle and its ad logic
        // twice.
        imgConnectView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onConnectBtnClick(clickedView);
            }
        });
        target.ipLayout = Utils.findRequiredViewAsType(view, R.id.iplayout, "field 'ipLayout'", LinearLayout.class);
        target.lytGetPremium = Utils.findRequiredViewAsType(view, R.id.lyt_get_premium, "field 'lytGetPremium'", LinearLayout.class);
        target.lytMainBackground = Utils.findRequiredViewAsType(view, R.id.lyt_main_bg, "field 'lytMainBackground'", ImageView.class);
        target.bannerAdContainer = Utils.findRequiredViewAsType(view, R.id.bannerAdPlaceHolder, "field 'bannerAdContainer'", LinearLayout.class);
        target.selectedServerTextView = Utils.findRequiredViewAsType(view, R.id.selected_server, "field 'selectedServerTextView'", TextView.class);
        target.server_ip = Utils.findRequiredViewAsType(view, R.id.server_ip, "field 'server_ip'", TextView.class);
        target.uploading_speed_textview = Utils.findRequiredViewAsType(view, R.id.uploading_speed, "field 'uploading_speed_textview'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        UIActivity target = this.target;
        // A second unbind throws, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.connectionStateTextView = null;
        target.connectionStatusLayout = null;
        target.country_flag = null;
        target.currentServerBtn = null;
        target.downloading_speed_textview = null;
        target.img_connect = null;
        target.ipLayout = null;
        target.lytGetPremium = null;
        target.lytMainBackground = null;
        target.bannerAdContainer = null;
        target.selectedServerTextView = null;
        target.server_ip = null;
        target.uploading_speed_textview = null;

        // Detaching the listeners stops the views from holding a reference to the activity after
        // unbinding.
        serverBtnView.setOnClickListener(null);
        serverBtnView = null;
        connectBtnView.setOnClickListener(null);
        connectBtnView = null;
    }
}
