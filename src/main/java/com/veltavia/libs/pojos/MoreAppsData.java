/*
 * Gson target for the app-list reply: three lists of AppItem and three video lists whose element
 * type is left as a wildcard. The public fields have no initial value, so any key absent from the
 * JSON leaves its list null.
 */
package com.veltavia.libs.pojos;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MoreAppsData {

    @SerializedName("videos")
    public ArrayList < ? > videos;

    @SerializedName("appList")
    public ArrayList < AppItem > appList;

    @SerializedName("featuredApps")
    public ArrayList < AppItem > featuredApps;

    @SerializedName("popularApps")
    public ArrayList < AppItem > popularApps;

    @SerializedName("featuredVideos")
    public ArrayList < ? > featuredVideos;

    @SerializedName("popularVideos")
    public ArrayList < ? > popularVideos;

    @Override
    public String toString() {
        // Starts with a newline, and each list prints through its elements' toString, so null
        // lists print as null.
        return '\n' + "MoreAppsData{, appList=" + this.appList + ", popularApps=" + this.popularApps + ", featuredApps=" + this.featuredApps + ", videos=" + this.videos + ", featuredVideos=" + this.featuredVideos + ", popularVideos=" + this.popularVideos + '}';
    }
}
