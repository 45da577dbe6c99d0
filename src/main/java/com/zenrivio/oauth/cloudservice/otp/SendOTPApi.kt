/*
 * Retrofit endpoints that POST the OTP parameter map as the JSON request body.
 */
package com.zenrivio.oauth.cloudservice.otp

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface SendOTPApi {
    @POST("OTP/v1/SendOtp")
    fun sendOTP(@Body model: Map<String, String>): Call<SendResponseModel>

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path in
     * the base URL.
     */
    @POST("/OTP/v1/resendotp")
    fun resendOTP(@Body model: Map<String, String>): Call<SendResponseModel>
}
