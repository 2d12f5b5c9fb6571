/*
 * Opens the private "VPN_pref" preferences file and one editor once at construction and exposes
 * both to callers.
 */
package com.valtavo.freethundervpn;

import android.content.Context;
import android.content.SharedPreferences;

public class Preference {

    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;
    public Preference (Context context) {
        prefs = context.getSharedPreferences("VPN_pref", Context.MODE_PRIVATE);
        editor = prefs.edit();
    }
}
