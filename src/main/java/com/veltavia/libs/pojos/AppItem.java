/*
 * Gson-mapped record of one listed app, filled from JSON keys of the same names and exposing
 * getters plus a debug string.
 */
package com.veltavia.libs.pojos;

import com.google.gson.annotations.SerializedName;

public class AppItem {

    /**
     * Each field starts as an empty string instead of null, and a key missing from the JSON leaves
     * it that way; category has no getter and appears only in toString.
     */
    @SerializedName("appId")
    private String appId = "";

    @SerializedName("appName")
    private String appName = "";

    @SerializedName("icon")
    private String icon = "";

    @SerializedName("banner")
    private String banner = "";

    @SerializedName("category")
    private String category = "";

    public String getIcon() {
        return this.icon;
    }

    public String getBanner() {
        return this.banner;
    }

    public String getAppName() {
        return this.appName;
    }

    public String getAppId() {
        return this.appId;
    }

    @Override
    public String toString() {
        return "Item{appId='" + this.appId + '\'' + ", appName='" + this.appName + '\'' + ", icon='" + this.icon + '\'' + ", banner='" + this.banner + '\'' + ", category='" + this.category + '\'' + '}';
    }
}
