/*
 * Provides the abstract main screen of the VPN client: it binds views, shows banner and
 * interstitial ads, checks subscription purchases, looks up the public IP and shows the VPN state.
 * Subclasses supply the VPN operations, and this class calls them from lifecycle and click events.
 * onCreate binds views, registers with AdHelper, starts billing setup and fetches the IP. Billing
 * setup, once it succeeds, queries purchases. onResume starts a ten-second refresh loop only when
 * connected, onPause stops it, and onDestroy releases the receiver, billing helper and ad
 * listener.
 */
package com.valtavo.freethundervpn.activities;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.WindowDecorActionBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.anchorfree.sdk.UnifiedSDK;
import com.anchorfree.vpnsdk.exceptions.VpnException;
import com.anchorfree.vpnsdk.vpnservice.VPNState;
import com.google.android.gms.ads.InterstitialAd;
import com.veltavia.libs.LibraryHelper;
import com.veltavia.libs.ui.activity.BaseActivity;
import com.veltavia.libs.utils.ads.AdHelper;
import com.veltavia.libs.utils.ads.CustomAdListener;
import com.valtavo.freethundervpn.InAppBilling.IabBroadcastReceiver;
import com.valtavo.freethundervpn.InAppBilling.IabHelper;
import com.valtavo.freethundervpn.InAppBilling.IabResult;
import com.valtavo.freethundervpn.InAppBilling.Inventory;
import com.valtavo.freethundervpn.InAppBilling.Purchase;
import com.valtavo.freethundervpn.MainApp;
import com.valtavo.freethundervpn.Preference;
import com.valtavo.freethundervpn.R;
import com.valtavo.freethundervpn.ipaddressapi.APIClient;
import com.valtavo.freethundervpn.ipaddressapi.ApiResponse;
import com.valtavo.freethundervpn.ipaddressapi.RestApis;

import java.util.ArrayList;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Implements IabBroadcastListener so that receivedBroadcast re-queries purchases, and
 * CustomAdListener so that every ad event reloads the interstitial; the View.OnClickListener
 * method does nothing here.
 */
public abstract class UIActivity extends BaseActivity implements
        View.OnClickListener, IabBroadcastReceiver.IabBroadcastListener , CustomAdListener {

    /**
     * These view fields are set by UIActivity_ViewBinding when ButterKnife.bind runs in onCreate
     * and are set back to null by its unbind, so they cannot be used before binding.
     */
    @BindView(R.id.connection_state)
    public ImageView connectionStateTextView;
    @BindView(R.id.lyt_connection_status)
    public RelativeLayout connectionStatusLayout;
    @BindView(R.id.country_flag)
    public ImageView country_flag;
    @BindView(R.id.optimal_server_btn)
    public LinearLayout currentServerBtn;
    @BindView(R.id.downloading_speed)
    public TextView downloading_speed_textview;
    @BindView(R.id.img_connect)
    public ImageView img_connect;
    @BindView(R.id.iplayout)
    public LinearLayout ipLayout;
    @BindView(R.id.lyt_get_premium)
    public LinearLayout lytGetPremium;
    @BindView(R.id.lyt_main_bg)
    public ImageView lytMainBackground;
    @BindView(R.id.bannerAdPlaceHolder)
    public LinearLayout bannerAdContainer;
    @BindView(R.id.selected_server)
    public TextView selectedServerTextView;
    @BindView(R.id.server_ip)
    public TextView server_ip;

    @BindView(R.id.uploading_speed)
    public TextView uploading_speed_textview;


    //////////////for billing////////////////

    public static final String TAG = MainActivity.class.getSimpleName();
    /**
     * Created in onCreate after the ad setup; storePremiumState and the inventory listener write
     * through it, so billing must not start before this assignment.
     */
    public Preference preference;
    /**
     * The three SKU ids are read from preferences in onCreate and stay null unless a value is
     * stored there.
     */
    public String sixMonthSku;
    public String yearSku;
    public String oneMonthSku ;
    /**
     * Read from preferences in onCreate; the fallback is this field's own value, which is still
     * null at that point, and the result is passed to IabHelper.
     */
    public String publicKey;
    /**
     * Set to null in onDestroy; the setup and inventory callbacks check for null so that a reply
     * arriving after destruction returns early.
     */
    public IabHelper billingHelper;
    /**
     * Only created after billing setup succeeds, which is why onDestroy checks it for null before
     * unregistering.
     */
    public IabBroadcastReceiver broadcastReceiver;



    public void loadPremiumState() {
        preference.prefs.getBoolean("primium_state", false);

    }

    /**
     * Shows a modal alert with the message prefixed by "Error: " and a single OK button that only
     * dismisses it; both callers use it when an inventory query collides with another running
     * async billing operation.
     */
    public void showError(String message) {
        String errorString = "Error: " + message;

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(errorString);
        builder.setNeutralButton("OK", null);
        AlertDialog dialog = builder.create();
        dialog.show();
    }


    /**
     * Asks an IP lookup service for the device's public address and shows it in server_ip; it is
     * called at startup and again on every IDLE state update.
     */
    public void fetchIpAddress() {

        // The Retrofit instance is built once and cached in the static APIClient.retrofit, so
        // later calls reuse it and keep its original base URL.
        if (APIClient.retrofit == null) {
            APIClient.retrofit = new Retrofit.Builder()
                    .baseUrl(System.getProperty("freethundervpn.ip_api_url", "https://api.ipify.org"))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        Call<ApiResponse> call = APIClient.retrofit.create(RestApis.class).requestip("json");
        // The request runs asynchronously; Retrofit on Android delivers these callbacks on the
        // main thread, so the TextView can be updated directly.
        call.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(@NonNull Call<ApiResponse> call, @NonNull Response<ApiResponse> response) {
                ApiResponse body = response.body();
                // A missing body, as with a non-2xx reply, shows the default text instead of
                // leaving the previous address on screen.
                if (body == null) {
                    server_ip.setText(R.string.default_server_ip_text);
                    return;
                }
                Log.e(TAG, "onResponse: " + body.getIp());
                server_ip.setText(body.getIp());
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                // Network or parsing failures fall back to the same default text as an empty
                // response.
                server_ip.setText(R.string.default_server_ip_text);
            }
        });
    }

    /**
     * Persists the premium flag synchronously with commit, so the stored value is written before
     * the method returns.
     */
    public void storePremiumState() {

        if (premium) {

            preference.editor.putBoolean("primium_state", true).commit();
        } else
            preference.editor.putBoolean("primium_state", false).commit();

        preference.prefs.getBoolean("primium_state", false);
    }

    /**
     * Receives the purchase inventory after billing setup and after each purchases-updated
     * broadcast. It returns early once the helper is disposed. On failure it stores the current
     * premium value unchanged.
     */
    public IabHelper.QueryInventoryFinishedListener inventoryListener = new IabHelper.QueryInventoryFinishedListener() {
        @Override
        public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
            if (billingHelper == null) {
                return;
            }

            if (result.isFailure()) {
                storePremiumState();
                return;

            }

            // Each lookup yields null when that SKU is not owned.
            Purchase onemonth = inventory.getPurchase(oneMonthSku);
            Purchase sixmonth = inventory.getPurchase(sixMonthSku);
            Purchase year=inventory.getPurchase(yearSku);




            // Picks the first active purchase in the order one month, six months, year; for
            // example, if both the six-month and the yearly purchase are active, purchasedSku
            // becomes the six-month SKU.
            if (onemonth != null && onemonth.active) {

                purchasedSku=oneMonthSku;

            }else if (sixmonth != null && sixmonth.active) {

                purchasedSku=sixMonthSku;

            }else if (year != null && year.active) {

                purchasedSku=yearSku;

            } else{
                purchasedSku="";
            }

            // premium is true when any of the three purchases exists, whether or not it is active,
            // while purchasedSku depends on the active flag.
            premium = onemonth != null || sixmonth!=null||year!=null;

            if (purchasedSku != ""){

                // Saves the chosen SKU and that purchase's purchase time, both with synchronous
                // commits.
                preference.editor.putString("inappskuunit",purchasedSku).commit();
                preference.editor.putLong("purchasetime",inventory.getPurchase(purchasedSku).purchaseTime).commit();

            }

            storePremiumState();

        }
    };

    /**
     * Stays false until an inventory query reports an owned purchase.
     */
    public boolean premium = false;
    /**
     * Bound to the main looper, so statusRefresher runs on the UI thread and can touch views.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Updates the VPN state and stats, then reposts itself 10 * 1000 ms later. Only
     * removeCallbacks in stopStatusRefresh breaks the loop, so callers must stop it before posting
     * again, or two loops run at once.
     */
    public final Runnable statusRefresher = new Runnable() {
        public void run() {
            updateVpnState();
            refreshStats();
            UIActivity.this.handler.postDelayed(UIActivity.this.statusRefresher, 10 * 1000);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, and binding must come before initViews
        // so that the subclass sees the bound views.
        setContentView(R.layout.activity_main);

        LibraryHelper.setupActivity(this);

        ButterKnife.bind(this);
        initViews();

        // Shows the banner in its placeholder and preloads an interstitial for the connect button.
        AdHelper.showBanner(this, MainApp.adMediation,
                null, null, bannerAdContainer);
        AdHelper.loadInterstitial(this, MainApp.adMediation);
        // AdHelper keeps a shared static listener list; it is created on first use, and the
        // contains check keeps this activity from being added twice.
        if (AdHelper.listeners == null) {
            AdHelper.listeners = new ArrayList<>();
            AdHelper.listeners.add(this);
        } else {
            if (!AdHelper.listeners.contains(this))
                AdHelper.listeners.add(this);
        }

        // The menu icon is wired by hand rather than through ButterKnife and opens MenuActivity.
        ImageView menu = (ImageView) findViewById(R.id.imgmenu);
        menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(UIActivity.this,MenuActivity.class));
            }
        });

        preference = new Preference(this);

        publicKey = preference.prefs.getString("YOUR_BASE64_ENCODED_PUBLIC_KEY", publicKey);

        oneMonthSku = preference.prefs.getString("oll_feature_for_onemonth", oneMonthSku);
        sixMonthSku = preference.prefs.getString("oll_feature_for_sixmonth", sixMonthSku);
        yearSku = preference.prefs.getString("oll_feature_for_year", yearSku);


        // prepare runs before startSetup; the setup result arrives later in the listener below.
        billingHelper = new IabHelper(this, publicKey);
        billingHelper.prepare();
        billingHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
            @Override
            public void onIabSetupFinished(IabResult result) {
                // If setup fails, no receiver is registered and no query runs, so premium keeps
                // its default false.
                if (!result.isSuccess()) {
                    return;
                }

                if (billingHelper == null) {
                    return;
                }

                // Dynamically register for broadcast messages about updated purchases.
                broadcastReceiver = new IabBroadcastReceiver(UIActivity.this);
                // The receiver calls back into receivedBroadcast, which re-runs the inventory
                // query whenever purchases change.
                IntentFilter broadcastFilter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
                registerReceiver(broadcastReceiver, broadcastFilter);

                // IAB is fully set up. Now, let's get an inventory of stuff we own.
                try {
                    // This throws when another async billing operation is running, which is
                    // reported with an error dialog instead of a retry.
                    billingHelper.queryInventoryAsync(inventoryListener);
                } catch (IabHelper.IabAsyncInProgressException e) {
                    showError("Error querying inventory. Another async operation in progress.");
                }
            }
        });

        // Runs right away, independently of billing, so the IP shows before any VPN state update.
        fetchIpAddress();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (broadcastReceiver != null) {
            unregisterReceiver(broadcastReceiver);
        }

        // Disposing and clearing the helper makes any later inventory or setup callback return
        // early.
        if (billingHelper != null) {
            billingHelper.dispose();
            billingHelper = null;
        }

        // Removing this activity keeps AdHelper from delivering ad events to a destroyed screen.
        if (AdHelper.listeners != null && AdHelper.listeners.size() > 0) {
            AdHelper.listeners.remove(this);
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        // Routes the title to the support action bar, which this cast requires to be a
        // WindowDecorActionBar.
        WindowDecorActionBar actionBar = (WindowDecorActionBar) getSupportActionBar();
        actionBar.setTitle(title);
    }


    /**
     * Called once in onCreate, right after view binding, to let the subclass prepare its views.
     */
    public abstract void initViews();

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Cancels the pending refresh tick, then runs one last state update so the screen matches the
     * current VPN state.
     */
    public void stopStatusRefresh() {
        this.handler.removeCallbacks(this.statusRefresher);
        updateVpnState();
    }

    /**
     * Asks the VPN SDK for its current state and updates the background, status and IP views to
     * match, then asks the subclass for the server country to show its flag and name. Runs on
     * every refresh tick and whenever the refresh loop is stopped.
     */
    public void updateVpnState() {

        // A failed state query is ignored and leaves the screen as it was.
        UnifiedSDK.getVpnState( new com.anchorfree.vpnsdk.callbacks.Callback<VPNState>() {
            @Override
            public void failure(@NonNull VpnException e) {

            }

            @Override
            public void success(@NonNull VPNState vpnState) {
                switch (vpnState) {
                    case CONNECTED:
                        Log.e(TAG, "success: CONNECTED");
                        // The connected flag makes the icon animation play only on the change of
                        // state, not on every ten-second tick.
                        if(!connected){
                            connected = true;
                            animateIcons(img_connect,disconnectIcons,0,false);

                        }
                        lytMainBackground.setBackground(null);
                        lytMainBackground.setBackgroundResource(R.drawable.bg);
                        connectionStatusLayout.setVisibility(View.INVISIBLE);

                        ipLayout.setVisibility(View.VISIBLE);
                        break;
                    // All three connecting stages share one look: status layout shown, IP hidden
                    // and the reload icon played.
                    case CONNECTING_PERMISSIONS:
                    case CONNECTING_VPN:
                    case CONNECTING_CREDENTIALS:
                        lytMainBackground.setBackground(null);
                        lytMainBackground.setBackgroundResource(R.drawable.bg);

                        animateIcons(img_connect,reloadIcons,0,false);

                        connectionStatusLayout.setVisibility(View.VISIBLE);
                        ipLayout.setVisibility(View.INVISIBLE);
                        loadPremiumState();
                        break;
                    // PAUSED changes no views and skips the remaining cases.
                    case PAUSED:
                        Log.e(TAG, "success: PAUSED");
                        loadPremiumState();
                        return;
                    case IDLE:
                        Log.e(TAG, "success: IDLE");
                        lytMainBackground.setBackground(null);
                        lytMainBackground.setBackgroundResource(R.drawable.bg);
                        connectionStatusLayout.setVisibility(View.INVISIBLE);
                        ipLayout.setVisibility(View.VISIBLE);
                        // Re-reads the public IP each time the state is IDLE, and zeroes the speed
                        // counters.
                        fetchIpAddress();
                        if(connected){
                            connected = false;
                            animateIcons(img_connect,startIcons,0,false);
                        }

                        loadPremiumState();
                        uploading_speed_textview.setText("0");
                        downloading_speed_textview.setText("0");

                        break;
                }
            }
        });


        // The country code callback may not come on the main thread, so the view updates are
        // posted with runOnUiThread.
        observeCountryCode(new com.anchorfree.vpnsdk.callbacks.Callback<String>() {
            @Override
            public void failure(@NonNull VpnException e) {

            }

            @Override
            public void success(@NonNull final String countryCode) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // An empty code leaves the flag and server name unchanged.
                        if (!countryCode.equals("")) {
                            // A Locale with an empty language and the given country yields that
                            // country's name in the default locale; for example, code "DE" shows
                            // "Germany" on an English device.
                            Locale loc = new Locale("", countryCode);
                            Resources res = getResources();
                            // Looks up a drawable named after the lower-cased code, such as "de";
                            // getIdentifier returns 0 when no such drawable exists.
                            country_flag.setImageResource(res.getIdentifier("drawable/"
                                            + countryCode.toLowerCase(), null,
                                    getPackageName()));

                            selectedServerTextView.setText(loc.getDisplayCountry());

                        }

                    }
                });
            }
        });


    }


    /**
     * Reports whether the VPN is connected; onResume uses it to decide whether to start the
     * refresh loop, and the connect button uses it to choose onConnected or onDisconnected.
     */
    public abstract void observeConnectionState(@NonNull com.anchorfree.vpnsdk.callbacks.Callback<Boolean> callback);


    /**
     * Called when the connect button is pressed while the VPN reports connected.
     */
    public abstract void onConnected();

    /**
     * Called when the connect button is pressed while the VPN reports not connected.
     */
    public abstract void onDisconnected();


    /**
     * Supplies the current server country code; an empty string leaves the flag and name
     * unchanged.
     */
    public abstract void observeCountryCode(@NonNull com.anchorfree.vpnsdk.callbacks.Callback<String> callback);


    /**
     * Called on every refresh tick after the state update.
     */
    public abstract void refreshStats();

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checks the connection state on every resume so that the refresh loop only runs while
        // connected.
        observeConnectionState(new com.anchorfree.vpnsdk.callbacks.Callback<Boolean>() {

            @Override
            public void failure(@NonNull VpnException e) {

            }

            @Override
            public void success(@NonNull Boolean connected) {
                if (connected) {
                    stopStatusRefresh();
                    // Stopping first removes any pending tick, so posting here never starts a
                    // second loop.
                    handler.post(statusRefresher);
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the loop while the screen is in the background, so no handler tick touches views
        // in that state.
        stopStatusRefresh();
    }

    @OnClick({R.id.optimal_server_btn})
    public void onServerChooserClick(View view) {
        openServerChooser();
    }

    /**
     * Called from the server button click that UIActivity_ViewBinding forwards.
     */
    public abstract void openServerChooser();


    /**
     * Shows an interstitial if one is due, then toggles the VPN through the subclass according to
     * the current connection state.
     */
    @OnClick(R.id.img_connect)
    public void onConnectBtnClick(View view) {

        // The "load" flag lives in its own "myPref" file and is true only until the first click
        // ever.
        SharedPreferences pref = getSharedPreferences("myPref",MODE_PRIVATE);
        SharedPreferences.Editor editor = getSharedPreferences("myPref",MODE_PRIVATE).edit();

        // On the very first click, a loaded interstitial is shown at once without touching the
        // click count.
        if(pref.getBoolean("load",true)){

            // First click: show an interstitial right away if one is ready
            if (LibraryHelper.shouldShowAds(this)) {
                if(MainApp.adMediation.equals("ADMOB")){
                    InterstitialAd interstitialAd = LibraryHelper.admobInterstitial;
                    if (interstitialAd != null && interstitialAd.isLoaded()) {
                        AdHelper.adEvent = "";
                        LibraryHelper.admobInterstitial.show();
                    }
                }
                else if(MainApp.adMediation.equals("FACEBOOK")){
                    com.facebook.ads.InterstitialAd interstitialAd = AdHelper.interstitialAd;
                    if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                        AdHelper.adEvent = "";
                        AdHelper.interstitialAd.show();
                    }
                }

            }

            // The flag is cleared whether or not an ad was shown, so later clicks use the counting
            // branch.
            editor.putBoolean("load",false);
            editor.apply();
        }
        else{

            boolean isLoadRequired = false;
            if (LibraryHelper.shouldShowAds(this)) {
                // AdHelper.requestCount is static and shared; for example, clicks 1 and 2 do
                // nothing, and click 3 shows a loaded ad and resets the count to 0. If no ad is
                // loaded, the count stays at 3 or more, so the next click tries again and a load
                // is requested.
                int clickCount = ++AdHelper.requestCount;
                AdHelper.adEvent = "";
                // Later clicks: show an interstitial on every third click
                if (clickCount >= 3) {
                    if(MainApp.adMediation.equals("ADMOB")){
                        InterstitialAd interstitialAd = LibraryHelper.admobInterstitial;
                        if (interstitialAd != null && interstitialAd.isLoaded()) {
                            AdHelper.requestCount = 0;
                            LibraryHelper.admobInterstitial.show();
                        }else{
                            isLoadRequired = true;
                        }
                    }
                    else if(MainApp.adMediation.equals("FACEBOOK")){
                        com.facebook.ads.InterstitialAd interstitialAd = AdHelper.interstitialAd;
                        if (interstitialAd != null && interstitialAd.isAdLoaded() ) {
                            AdHelper.requestCount = 0;
                            AdHelper.interstitialAd.show();
                        }else{
                            isLoadRequired = true;
                        }
                    }

                }
            }

            // A new interstitial is requested only when one was due but not ready.
            if (isLoadRequired) {
                AdHelper.loadInterstitial(this, MainApp.adMediation);
            }

        }


        // The toggle is decided by the state at click time: connected calls onConnected, otherwise
        // onDisconnected.
        observeConnectionState(new com.anchorfree.vpnsdk.callbacks.Callback<Boolean>() {

            @Override
            public void failure(@NonNull VpnException e) {

            }

            @Override
            public void success(@NonNull Boolean connected) {
                if (connected) {
                    onConnected();
                } else {
                    onDisconnected();
                }
            }
        });

    }

    /**
     * Shows icons[index] with a 500 ms fade-in and, when it ends, moves on to the next icon, or
     * wraps to 0 when repeat is set. The index must be within the array.
     */
    public void animateIcons(final ImageView imageView, final int[] icons, final int index, final boolean repeat) {

        imageView.setVisibility(View.VISIBLE);
        imageView.setImageResource(icons[index]);

        final Animation animationFadeIn = new AlphaAnimation(0.0f, 1.0f);
        animationFadeIn.setInterpolator(new DecelerateInterpolator());
        animationFadeIn.setDuration(500);

        Animation animationFadeOut = new AlphaAnimation(1.0f, 0.0f);
        animationFadeOut.setInterpolator(new AccelerateInterpolator());
        animationFadeOut.setStartOffset(3500);
        animationFadeOut.setDuration(1000);

        AnimationSet animation = new AnimationSet(false);
        animation.addAnimation(animationFadeIn);
        animation.setRepeatCount(1);

        imageView.setAnimation(animation);

        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                // For the one-icon arrays used here, index 0 is the last one, so the chain ends
                // after one fade-in because every caller passes repeat as false.
                if (icons.length - 1 > index) {
                    animateIcons(imageView, icons, index + 1, repeat);
                } else if (repeat) {
                    animateIcons(imageView, icons, 0, repeat);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }





    /**
     * Single-icon sequences for animateIcons: reload while connecting, disconnect once connected,
     * start once idle.
     */
    public int[] reloadIcons = {

            R.drawable.reload

    };

    public int[] disconnectIcons= {

            R.drawable.ic_disconnect};

    public int[] startIcons= {

            R.drawable.start};

    // Whether the VPN was last seen connected
    public boolean connected = false;

    @Override
    public void receivedBroadcast() {
        // Received a broadcast notification that the inventory of items has changed
        try {
            // Throws when another async billing operation is already running, which is reported
            // with an error dialog.
            billingHelper.queryInventoryAsync(inventoryListener);
        } catch (IabHelper.IabAsyncInProgressException e) {
            showError("Error querying inventory. Another async operation in progress.");
        }
    }

    /**
     * Empty when no purchase is active; set by the inventory listener.
     */
    public String purchasedSku="";

    @Override
    public void onAdEvent(String event) {
        // Any ad event reloads the interstitial so that one is ready for the next due click.
        AdHelper.loadInterstitial(this,MainApp.adMediation);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Pass on the activity result to the helper for handling
        if (billingHelper != null && !billingHelper.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Clicks are handled by the ButterKnife bindings and the menu listener, so this does nothing.
     */
    @Override
    public void onClick(View v) {

    }


}
