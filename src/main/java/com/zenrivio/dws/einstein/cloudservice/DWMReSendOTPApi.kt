/*
 * Declares a Retrofit endpoint that POSTs a ResendOTPRequest to the resend-OTP path and returns an
 * unexecuted call.
 */
package com.zenrivio.dws.einstein.cloudservice

import com.zenrivio.dws.einstein.data.ResendOTPRequest
import com.zenrivio.dws.einstein.data.ResendOTPResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface DWMReSendOTPApi {

    @POST("/OTP/v1/resendotp")
    fun resendOTP(@Body addAssetRequest: ResendOTPRequest): Call<ResendOTPResponse>
}
