/*
 * Declares the Retrofit call that posts OTP verification fields as JSON and parses the token
 * reply.
 */
package com.zenrivio.oauth.cloudservice.otp

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface VerifyOTPApi {
    @POST("OTP/v1/VerifyOtp")
    fun verifyOTP(
            @Body verifyOTPRequestModel: Map<String, String>
    ): Call<VerifyResponseModel>
}
