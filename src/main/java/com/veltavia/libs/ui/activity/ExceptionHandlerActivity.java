/*
 * Crash screen that shows the text passed in the Exception extra above a block of app and device
 * details. Its buttons relaunch the app through its launch intent or share the crash through an
 * email chooser, with the details as subject and the exception text as body. Back first calls
 * RestartHelper.prepareRestart() and then performs the same relaunch.
 */
package com.veltavia.libs.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.valtavo.freethundervpn.R;

import java.util.Date;

public class ExceptionHandlerActivity extends AppCompatActivity {

    @Override
    public void onBackPressed(){
        RestartHelper.prepareRestart();
        restartApplication();
    }

    /**
     * Built line by line with a newline after each entry except the last; Os holds the numeric API
     * level, not a release name.
     */
    public final String getDeviceInfo() {
        String deviceInfo = "";
        deviceInfo = deviceInfo + "App Name : Free Thunder VPN" + "\n";
        deviceInfo = deviceInfo + "Model: " + android.os.Build.MODEL + "\n";
        deviceInfo = deviceInfo + "Os: " + Build.VERSION.SDK_INT + "\n";
        deviceInfo = deviceInfo + "Date Time: " + new Date().toString();
        return deviceInfo;
    }

    public final void restartApplication(){
        Intent intent = getBaseContext().getPackageManager().getLaunchIntentForPackage(getBaseContext().getPackageName());
        // CLEAR_TOP brings an existing launcher activity forward and finishes the activities above
        // it, this screen among them.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exception_handler);

        TextView txt = (TextView) findViewById(R.id.txt);
        TextView txtAppInfo = (TextView) findViewById(R.id.txtAppInfo);

        Intent intent = getIntent();
        txt.setText(intent.getStringExtra("Exception"));
        txtAppInfo.setText(getDeviceInfo());
    }

    /**
     * Has the public View-taking signature that a layout's onClick attribute requires.
     */
    public void reLaunchApplication(View view) {
        restartApplication();
    }

    public void sendEmail(View view) {
        Intent email = new Intent(Intent.ACTION_SEND);
        email.setType("text/plain");
        email.putExtra(Intent.EXTRA_EMAIL, new String[]{"crash-reports@mail.example"});
        email.putExtra(Intent.EXTRA_SUBJECT, getDeviceInfo());
        email.putExtra(Intent.EXTRA_TEXT, getIntent().getStringExtra("Exception"));

        // The catch keeps a failure to open the chooser from ending in a second crash; the error
        // is only printed.
        try {
            startActivity(Intent.createChooser(email, "Send email using..."));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
