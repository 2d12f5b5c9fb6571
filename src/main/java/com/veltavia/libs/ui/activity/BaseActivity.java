/*
 * Gives subclasses one shared progressDialog field that they create and show; the base class only
 * dismisses it.
 */
package com.veltavia.libs.ui.activity;

import androidx.appcompat.app.AppCompatActivity;

import com.veltavia.libs.ui.dialogs.ProgressDialog;

/**
 * Base of the app's and the library's screens; holds the loading dialog a screen shows.
 */
public class BaseActivity extends AppCompatActivity {

    public ProgressDialog progressDialog;

    /**
     * Dismisses the loading dialog if it is showing.
     */
    public void dismissProgressDialog() {
        // The field is null when a screen never made a dialog, and a second call finds the dialog
        // hidden and does nothing.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
