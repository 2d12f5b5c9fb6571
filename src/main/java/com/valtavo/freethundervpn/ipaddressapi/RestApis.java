/*
 * Retrofit builds the implementation from these annotations; the format argument becomes the query
 * parameter of a GET on "/".
 */
package com.valtavo.freethundervpn.ipaddressapi;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The public-IP service: GET /?format=json answers the caller's address.
 */
public interface RestApis {

    @GET("/")
    Call<ApiResponse> requestip(@Query("format") String format);
}
