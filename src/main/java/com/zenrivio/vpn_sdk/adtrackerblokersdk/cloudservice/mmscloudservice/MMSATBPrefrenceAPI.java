/*
 * Declares the one MMS POST that sends a RequestModel as JSON and reads a ResponseModel.
 */
package com.zenrivio.vpn_sdk.adtrackerblokersdk.cloudservice.mmscloudservice;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface MMSATBPrefrenceAPI {
    @POST("/services/featureservice.svc/UpdateFeaturePref")
    Call<ResponseModel> setATBPeference(@Body RequestModel body);

}
