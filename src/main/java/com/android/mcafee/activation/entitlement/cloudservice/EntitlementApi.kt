/*
 * Declares the Retrofit call that fetches onboarding entitlement features as a raw, unparsed
 * response body.
 */
package com.android.mcafee.activation.entitlement.cloudservice

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET

interface EntitlementApi {

    @GET("/features/v1/onboarding")
    fun getEntitlement(): Call<ResponseBody>
}
