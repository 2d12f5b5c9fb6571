/*
 * Serves as the start screen. It sets a "load" flag in the "myPref" preferences and stores an
 * in-app key and three subscription ids in Preference under fixed keys. It then checks for an
 * active network. Without one, it shows an alert whose OK button closes the alert and leaves the
 * activity. With one, it opens MainActivity after three seconds through a Timer and finishes
 * itself.
 */
package com.valtavo.freethundervpn.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.veltavia.libs.LibraryHelper;
import com.valtavo.freethundervpn.Preference;
import com.valtavo.freethundervpn.R;

import java.util.Timer;
import java.util.TimerTask;

public class SplashActivity extends AppCompatActivity {
    public Preference preference;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        LibraryHelper.setupActivity(this);
        ButterKnife.bind(this);


        SharedPreferences.Editor editor = getSharedPreferences("myPref", MODE_PRIVATE).edit();
        editor.putBoolean("load", true);
        // apply saves in the background, while the Preference values below are saved with commit,
        // which writes before it returns.
        editor.apply();

        try {
            this.getPackageManager().getPackageInfo(this.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }


        preference = new Preference(this);
        // Each put is committed at once, so all four values are stored before MainActivity can
        // open.
        preference.editor.putString("YOUR_BASE64_ENCODED_PUBLIC_KEY", "put_your_google_in_app_key_here").commit();
        preference.editor.putString("oll_feature_for_onemonth", "put_your_onemonth_subscription_id").commit();
        preference.editor.putString("oll_feature_for_sixmonth", "put_your_sixmonth_subscription_id").commit();
        preference.editor.putString("oll_feature_for_year", "put_your_one_year_subscription_id").commit();

        boolean isConnected = false;

        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        // A null network means none is active, and a connection that is still being set up already
        // counts as connected.
        isConnected = activeNetwork != null &&
                activeNetwork.isConnectedOrConnecting();
        if (!isConnected) {
            AlertDialog.Builder builder = new AlertDialog.Builder(SplashActivity.this);
            String networkErrorTitle = getString(R.string.network_error);
            builder.a.e = networkErrorTitle;

            String networkErrorMessage = getString(R.string.network_error_message);
            builder.a.g = networkErrorMessage;

            builder.b(getString(R.string.ok), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                    // Backing out after the alert closes means that, without a network, this
                    // screen never moves on to MainActivity.
                    onBackPressed();
                }

            });

            AlertDialog dialog = builder.a();
            dialog.show();
        } else {
            // The task runs on the Timer's own thread rather than the main thread, and it starts
            // MainActivity and finishes this activity from there.
            Timer timer = new Timer();

            TimerTask openMainTask = new TimerTask() {
                @Override
                public void run() {

                    Intent intent = new Intent(SplashActivity.this.getApplicationContext(), MainActivity.class);
                    startActivity(intent);
                    finish();
                    // The Timer's thread is not a daemon thread, so it is cancelled after its
                    // single task instead of being left running.
                    timer.cancel();

                }
            };
            // The task runs once, 3000 ms after scheduling.
            timer.schedule(openMainTask, 3000);

        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }


}
