/*
 * Declares the TB settings POST, which sends an AdBlockerRequest as JSON and returns the raw
 * response body.
 */
package com.zenrivio.vpn_sdk.adtrackerblokersdk.cloudservice.tbcloudservice;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface TBSetATBPreferenceService {
    @POST("/v1/client/settings")
    Call<ResponseBody> setATBPreference(@Body AdBlockerRequest body);
}
