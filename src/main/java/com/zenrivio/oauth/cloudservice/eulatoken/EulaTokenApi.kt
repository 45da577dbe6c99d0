/*
 * Declares one POST to /v1/eulatoken that sends a JSON body and returns a token.
 */
package com.zenrivio.oauth.cloudservice.eulatoken

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface EulaTokenApi {
    @POST("/v1/eulatoken")
    fun getEulaToken(@Body request: EulaTokenRequestModel): Call<EulaTokenResponseModel>
}
