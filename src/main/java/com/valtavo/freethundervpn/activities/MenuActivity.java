/*
 * Builds the menu screen: once the layout is set and views are bound, it requests a native ad for
 * the template card and shows a banner through AdHelper. It then wires three tap targets: a back
 * icon that closes the screen, a share row that sends the app name and store link as plain text
 * through a chooser, and a privacy row that opens the policy link. The native ad request runs only
 * when binding has set the card, and the loader's listeners are each handed that card.
 */
package com.valtavo.freethundervpn.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util.StringHelper;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.internal.ads.zzadu;
import com.google.android.gms.internal.ads.zzags;
import com.google.android.gms.internal.ads.zzvc;
import com.veltavia.libs.LibraryHelper;
import com.veltavia.libs.ui.activity.BaseActivity;
import com.veltavia.libs.utils.ads.AdHelper;
import com.veltavia.libs.utils.ads.admob.NativeAdListener;
import com.veltavia.libs.utils.ads.admob.NativeAdLoadedListener;
import com.valtavo.freethundervpn.MainApp;
import com.valtavo.freethundervpn.R;

public class MenuActivity extends BaseActivity {

    public TextView toolbarTitle;
    public ImageView finishActivity;
    public LinearLayout share,privacyPolicy;
    /**
     * Set by MenuActivity_ViewBinding during ButterKnife.bind; the other public fields are looked
     * up with findViewById further down instead.
     */
    @BindView(R.id.nativeTemplateView) public CardView template;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);
        LibraryHelper.initActivity(this);
        // Must come after setContentView, because binding looks the card up in the inflated
        // layout, and before the null check below, which reads what binding set.
        ButterKnife.bind(this);

        // Load a native ad into the template card
        if (template != null) {
            // A one-element array, so the listener built below, which receives it, shares a holder
            // that this method can also read.
            com.google.android.gms.ads.formats.UnifiedNativeAd[] nativeAdHolder = {null};

            AdLoader.Builder builder = new AdLoader.Builder(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
            NativeAdLoadedListener adLoadedListener = new NativeAdLoadedListener(nativeAdHolder, this, template);
            try {
                // Each registration on the loader's builder can throw RemoteException, and each is
                // caught and logged on its own, so one failed step does not stop the later options
                // or the load.
                builder.b.p1(new zzags(adLoadedListener));
            } catch (RemoteException e) {
                Log.e("Ads", "Failed to add google native ad listener", e);
            }
            VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
            videoOptionsBuilder.a = true;
            // These video options are wrapped into the native ad options, which are registered
            // before the request is sent.
            VideoOptions videoOptions = new VideoOptions(videoOptionsBuilder, null);
            NativeAdOptions.Builder adOptionsBuilder = new NativeAdOptions.Builder();
            adOptionsBuilder.d = videoOptions;
            NativeAdOptions adOptions = adOptionsBuilder.build();
            try {
                builder.b.Y1(new zzadu(adOptions));
            } catch (RemoteException e) {
                Log.e("Ads", "Failed to specify native ad options", e);
            }
            NativeAdListener adListener = new NativeAdListener(template);
            try {
                builder.b.F1(new zzvc(adListener));
            } catch (RemoteException e) {
                Log.e("Ads", "Failed to set AdListener.", e);
            }
            // The load finishes asynchronously, so its results reach the card through the
            // listeners registered above, not through this call's return.
            builder.build().loadAd(new AdRequest.Builder().build());
            com.google.android.gms.ads.formats.UnifiedNativeAd unifiedNativeAd = nativeAdHolder[0];
        }

        toolbarTitle = findViewById(R.id.activity_name);
        finishActivity = findViewById(R.id.finish_activity);



        toolbarTitle.setText("Menu");

        AdHelper.showBanner(MenuActivity.this, MainApp.adMediation, null, null, null);

        finishActivity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        share = findViewById(R.id.lyt_share);
        privacyPolicy = findViewById(R.id.lyt_privacy_policy);
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                // The text is the app name, a blank line, then a store URL built from the runtime
                // package name; for package com.example it ends in details?id=com.example.
                sendIntent.putExtra(Intent.EXTRA_TEXT, StringHelper.builderOf("\n").append(getResources().getString(R.string.app_name)).append("\n\n").append("https://play.google.com/store/apps/details?id=" + getApplication().getPackageName()).toString());
                sendIntent.setType("text/plain");
                // The chooser asks the user to pick a receiving app each time, rather than using a
                // remembered default.
                startActivity(Intent.createChooser(sendIntent, "choose one"));
            }
        });

        privacyPolicy.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.privacy_policy_link)));
                startActivity(browserIntent);
            }
        });
    }

}
