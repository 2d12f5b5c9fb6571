/*
 * Gson fills the private field from the JSON key "ip", and getIp returns null when that key is
 * absent.
 */
package com.valtavo.freethundervpn.ipaddressapi;

import com.google.gson.annotations.SerializedName;

/**
 * The public-IP service's answer, {"ip": "..."}.
 */
public class ApiResponse {

    @SerializedName("ip")
    private String ip;

    public String getIp() {
        return ip;
    }
}
