/*
 * Sets up the app process at start. onCreate first runs the Mobile Ads settings manager's guarded
 * initialization under its lock, then seeds and clears flags in the default shared preferences,
 * caches the mediation choice in a static field, resets the StrictMode VM policy, and finally
 * calls initVpnSdk. initVpnSdk creates the notification channel, builds client info from a
 * separate private preferences file, and hands transport, SDK config, notification and log level
 * updates to task objects on the same config source. It ends by storing the shared SDK instance in
 * vpnSdk.
 */
package com.valtavo.freethundervpn;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.RemoteException;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.util.Log;

import androidx.multidex.MultiDexApplication;

import app.sdk.internal.CallbackCompleter;
import app.sdk.internal.NotificationUpdateContinuation;
import app.sdk.internal.StoreSdkConfigTask;
import app.sdk.internal.UpdateNotificationTask;
import app.sdk.internal.UpdateTransportsTask;
import app.vpn.tasks.LogLevelSaveTask;

import com.anchorfree.bolts.Task;
import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.sdk.HydraCredentialsSource;
import com.anchorfree.sdk.NotificationConfig;
import com.anchorfree.sdk.TransportConfig;
import com.anchorfree.sdk.UnifiedSDK;
import com.anchorfree.sdk.UnifiedSDKConcrete;
import com.anchorfree.sdk.UnifiedSDKConfig;
import com.anchorfree.sdk.UnifiedSDKConfigBuilder;
import com.anchorfree.sdk.UnifiedSDKConfigSource;
import com.anchorfree.sdk.UnifiedSDKGlobal;
import com.anchorfree.vpnsdk.HydraLogDelegate;
import com.anchorfree.vpnsdk.callbacks.CompletableCallback;
import com.anchorfree.vpnsdk.transporthydra.HydraTransportFactory;
import com.anchorfree.vpnsdk.vpnservice.config.ClassSpec;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.zzaae;
import com.google.android.gms.internal.ads.zzaaq;
import com.google.android.gms.internal.ads.zzabb;
import com.google.android.gms.internal.ads.zzamt;
import com.google.android.gms.internal.ads.zzanc;
import com.google.android.gms.internal.ads.zzwm;
import com.google.android.gms.internal.ads.zzxs;
import com.google.android.gms.internal.ads.zzzd;
import com.google.android.gms.internal.ads.zzze;
import com.northghost.caketube.CaketubeCredentialsSource;
import com.northghost.caketube.CaketubeTransportFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MainApp extends MultiDexApplication {

    /**
     * Empty until onCreate runs, then holds the stored mediation name, or ADMOB when none is
     * stored.
     */
    public static String adMediation = "";
    /**
     * Null until initVpnSdk assigns it the instance cached under the "[vpnAccess]" key.
     */
    public UnifiedSDK vpnSdk;

    /**
     * This file is separate from the default shared preferences used in onCreate; initVpnSdk reads
     * the backend host and carrier id from here and falls back to built-in defaults when a key is
     * absent.
     */
    public SharedPreferences getAppPreferences() {
        return getSharedPreferences("NORTHGHOST_SHAREDPREFS", MODE_PRIVATE);
    }

    public void initVpnSdk() {

        // Notification channels exist only from API 26, so older devices skip this. The id "vpn"
        // must match the channelId given to NotificationConfig below, so the two strings have to
        // change together.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = getResources().getString(R.string.app_name);
            String description = name.toString()
                    + " Notification";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel("vpn", name, importance);
            channel.setDescription(description);
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }

        // A host or carrier id saved in this file replaces the defaults the next time this method
        // runs.
        SharedPreferences prefs = getAppPreferences();
        ClientInfo.Builder builder = ClientInfo.newBuilder();
        builder.b.add(prefs.getString("com.northghost.afvclient.STORED_HOST_KEY", "https://vpn-backend.example"));
        builder.a = prefs.getString("com.northghost.afvclient.CARRIER_ID_KEY", "YOUR_CARRIER_ID");

        ClientInfo info = builder.build();

        // Three transports are registered, hydra plus OpenVPN over TCP and over UDP; the two
        // OpenVPN entries share one factory class and one credentials class.
        List<TransportConfig> transports = new ArrayList<>();
        transports.add(new TransportConfig("hydra", ClassSpec.b(HydraTransportFactory.class),
                ClassSpec.b(HydraCredentialsSource.class)));
        transports.add(new TransportConfig("openvpn_tcp", ClassSpec.b(CaketubeTransportFactory.class),
                ClassSpec.b(CaketubeCredentialsSource.class)));
        transports.add(new TransportConfig("openvpn_udp", ClassSpec.b(CaketubeTransportFactory.class),
                ClassSpec.b(CaketubeCredentialsSource.class)));

        CompletableCallback callback = CompletableCallback.a;
        UnifiedSDKConfigSource transportConfigSource = UnifiedSDKGlobal.c().l;
        Task.a(new UpdateTransportsTask(transportConfigSource, transports), transportConfigSource.b)
                .e(new CallbackCompleter(callback), UnifiedSDKGlobal.c_3, null);

        UnifiedSDKConfigBuilder configBuilder = UnifiedSDKConfig.newBuilder();
        // The builder is used as created, so every setting in this config is the builder's
        // default.
        UnifiedSDKConfig config = new UnifiedSDKConfig(configBuilder);

        // Reuse the cached SDK instance for this key or create and store a new one
        UnifiedSDKGlobal.c();
        Map<String, UnifiedSDK> instances = UnifiedSDK.a;
        UnifiedSDK sdk;
        // Locking the shared map makes lookup and insert one step, so two concurrent calls cannot
        // both create an instance for "[vpnAccess]". A later call reuses the first instance and
        // keeps its original info and config, so changed preferences do not reach it.
        synchronized (instances) {
            sdk = instances.get("[vpnAccess]");
            if (sdk == null) {
                sdk = new UnifiedSDKConcrete(info, config);
                UnifiedSDKGlobal.c();
                UnifiedSDKConfigSource sdkConfigSource = UnifiedSDKGlobal.c().l;
                // The config is handed to StoreSdkConfigTask only when a new instance is created.
                Task.a(new StoreSdkConfigTask(sdkConfigSource, "[vpnAccess]", info, config), sdkConfigSource.b);
                instances.put("[vpnAccess]", sdk);
            }
        }
        vpnSdk = sdk;

        // The channelId refers to the channel created at the top of this method.
        NotificationConfig notificationConfig = NotificationConfig.newBuilder()
                .title(getResources().getString(R.string.app_name))
                .channelId("vpn")
                .build();

        UnifiedSDKConfigSource jsonConfigSource = UnifiedSDKGlobal.c().l;
        Task.a(new UpdateNotificationTask(jsonConfigSource, notificationConfig), jsonConfigSource.b)
                .e(NotificationUpdateContinuation.INSTANCE, Task.b, null);

        HydraLogDelegate logDelegate = UnifiedSDKGlobal.c().d;
        logDelegate.d = Log.VERBOSE;
        // The verbose level is set on the delegate in memory and also handed to LogLevelSaveTask.
        Task.c(new LogLevelSaveTask(logDelegate, Log.VERBOSE));
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Mobile Ads SDK initialization
        zzzd settingManager = zzzd.e();
        // The lock plus the check on both flags lets the block run at most once per manager.
        // Because e is set to true before any work, a failed attempt is not retried by a later
        // call.
        synchronized (settingManager.c) {
            if (!settingManager.e && !settingManager.f) {
                settingManager.e = true;
                try {
                    if (zzamt.a == null) {
                        zzamt.a = new zzamt();
                    }
                    zzamt.a.b(this, null);
                    settingManager.d(this);
                    settingManager.d.d1(new zzanc());
                    settingManager.d.initialize();
                    zzxs adsService = settingManager.d;
                    Runnable runnable = () -> settingManager.a(this);
                    adsService.h4(null, new ObjectWrapper<>(runnable));
                    RequestConfiguration requestConfiguration = settingManager.h;
                    // The request configuration is pushed only when at least one of these two
                    // values differs from -1; with both at -1 this step is skipped.
                    if (requestConfiguration.b != -1 || requestConfiguration.c != -1) {
                        try {
                            settingManager.d.r1(new zzaae(requestConfiguration));
                        } catch (RemoteException e) {
                            Log.e("Ads", "Unable to set request configuration parcel.",
                                    e);
                        }
                    }
                    zzabb.a(this);
                    zzaaq<Boolean> initFlag = zzabb.y2;
                    if (!zzwm.a.g.a(initFlag).booleanValue() && !settingManager.b().endsWith("0")) {
                        Log.w("Ads", "Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                        settingManager.i = new zzze(settingManager);
                    }
                } catch (RemoteException e) {
                    Log.e("Ads", "MobileAdsSettingManager initialization failed", e);
                }
            }
        }

        // On first launch the key is absent and defaults to true, so three values are written: the
        // first-launch flag becomes false, mediation ADMOB and ad serving on. Later launches skip
        // the block. apply() updates the in-memory preferences at once, so the adMediation read
        // below already sees ADMOB.
        if (Boolean.valueOf(PreferenceManager
                .getDefaultSharedPreferences(this)
                .getBoolean("isFirstTimeOpen", true))) {
            PreferenceManager
                    .getDefaultSharedPreferences(this)
                    .edit()
                    .putBoolean("isFirstTimeOpen", false).apply();
            PreferenceManager.getDefaultSharedPreferences(this)
                    .edit().putString("adMediation"
                    , "ADMOB").apply();
            PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("adServe", true).apply();
        }


        if (Boolean.valueOf(PreferenceManager
                .getDefaultSharedPreferences(this)
                .getBoolean("appUpdateAvailable", false))) {
            // Pending update data is cleared only when the stored version code is exactly 1; a
            // missing code reads as 0 and leaves the flags as they are.
            if (PreferenceManager
                    .getDefaultSharedPreferences(this)
                    .getInt("appUpdateVersionCode", 0) == 1) {
                PreferenceManager
                        .getDefaultSharedPreferences(this)
                        .edit().putBoolean("appUpdateAvailable", false).apply();
                PreferenceManager
                        .getDefaultSharedPreferences(this)
                        .edit().putString("appUpdateJson", "").apply();
                PreferenceManager
                        .getDefaultSharedPreferences(this)
                        .edit().putBoolean("forceUpdate", false).apply();
            }
        }

        adMediation = PreferenceManager.getDefaultSharedPreferences(this).getString("adMediation", "ADMOB");

        // A VmPolicy built with no detect or penalty options replaces whatever VM policy was set
        // before.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.
                Builder().build());

        // VPN setup runs last, after the ads initialization and the preference work.
        initVpnSdk();
    }

}
