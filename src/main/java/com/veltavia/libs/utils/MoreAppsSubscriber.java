/*
 * Fetches the more-apps data for one app id over HTTP and pushes it into an RxJava emitter.
 * subscribe builds a Retrofit client and runs the request synchronously. It keeps only the "data"
 * object of the JSON reply and maps it to MoreAppsData with Gson. Any failure along the way goes
 * to the emitter as an error.
 */
package com.veltavia.libs.utils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.veltavia.libs.interfaces.ApiInterface;
import com.veltavia.libs.pojos.MoreAppsData;

import io.reactivex.ObservableEmitter;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class MoreAppsSubscriber {

    public final String appId;
    /**
     * call.execute() blocks, so this must run on a background scheduler and not on the Android
     * main thread.
     */
    public void subscribe(ObservableEmitter<MoreAppsData> emitter) {

        try {
            Gson gson = new Gson();

            // A system property can override the base URL. Retrofit rejects a URL that does not
            // end in "/", and that exception lands in the catch below.
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(System.getProperty("freethundervpn.more_apps_url", "http://apps.example/API/"))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            ApiInterface api = retrofit.create(ApiInterface.class);
            Call<JsonElement> call = api.getMoreAppsData(appId);
            Response<JsonElement> response = call.execute();
            // A non-success response has a null body, so body.toString() throws and the failure
            // reaches tryOnError.
            JsonElement body = response.body();

            JSONObject json = new JSONObject(body.toString());
            String dataJson = json.getJSONObject("data").toString();

            MoreAppsData data = gson.fromJson(dataJson, MoreAppsData.class);
            emitter.onNext(data);
        } catch (Exception e) {
            // tryOnError does not rethrow when the subscriber has already been disposed.
            emitter.tryOnError(e);
        }
    }

    public MoreAppsSubscriber(String appId) {
        this.appId = appId;
    }
}
