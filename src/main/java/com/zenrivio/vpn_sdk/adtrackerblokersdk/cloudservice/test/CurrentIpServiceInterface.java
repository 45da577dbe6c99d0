/*
 * Declares a GET on the base URL itself, with the format query parameter.
 */
package com.zenrivio.vpn_sdk.adtrackerblokersdk.cloudservice.test;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface CurrentIpServiceInterface {
    @GET(".")
    Call<?> setATBPreference(@Query("format") String format);
}
