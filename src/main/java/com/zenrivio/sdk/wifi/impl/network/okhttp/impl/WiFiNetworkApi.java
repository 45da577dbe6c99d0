/*
 * Declares a Retrofit GET whose absolute URL is supplied per call through @Url, replacing the base
 * URL, and which always sends a Content-type text/html header.
 */
package com.zenrivio.sdk.wifi.impl.network.okhttp.impl;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Url;

public interface WiFiNetworkApi {

    @Headers("Content-type: text/html")
    @GET
    Call<ResponseBody> getScanResult(@Url String absURL);

}
