/*
 * Retrofit call that form-posts an app id to appList and returns the reply as raw Gson JSON.
 */
package com.veltavia.libs.interfaces;

import com.google.gson.JsonElement;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ApiInterface {

    @FormUrlEncoded
    @POST("appList")
    Call<JsonElement> getMoreAppsData(@Field("appId") String appId);
}
