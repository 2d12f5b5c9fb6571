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

    public final String category;
    /**
     * Runs a blocking network call, so it must run off the main thread. It emits at most one
     * MoreAppsData.
     */
    public void subscribe(ObservableEmitter<MoreAppsData> emitter) {

        String c = category;

        try {
            Gson gson = new Gson();

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(System.getProperty("freethundervpn.more_apps_url", "http://apps.example/API/"))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            ApiInterface appSubmissionApi = retrofit.create(ApiInterface.class);
            Call<JsonElement> response = appSubmissionApi.getMoreAppsData(c);
            // execute() runs the request synchronously on the calling thread.
            Response<JsonElement> tempResponse = response.execute();
            JsonElement resp = tempResponse.body();

            // A null body makes this line throw. That failure, like a missing "data" key, reaches
            // onError below.
            JSONObject obj = new JSONObject(resp.toString());
            String dataObj = obj.getJSONObject("data").toString();

            MoreAppsData data = gson.fromJson(dataObj, MoreAppsData.class);
            emitter.onNext(data);
        } catch (Exception e) {
            emitter.tryOnError(e);
        }
    }

    public MoreAppsSubscriber(String ctgr) {
        category = ctgr;
    }
}
