// Stand-in for the VPN SDK's SwitchableCredentialsSource (outside code): b() gives the Gson that the
// session data kept with credentials is read with.
package com.anchorfree.vpnsdk.switcher;

import com.google.gson.Gson;

public class SwitchableCredentialsSource {
    public static Gson b() {
        return new Gson();
    }
}
