/*
 * Retrofit declaration of the auth-strategy POST: the caller supplies the agent header and JSON
 * body, and the raw response body comes back unparsed.
 */
package com.android.mcafee.activation.authstrategy.cloudservice

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface AuthStrategyApi {

    @POST("/auth/v1/strategy")
    fun getAuthStrategy(
        @Header("x-mcafee-agent") x_mcafee_agent: String,
        @Body requestModel: RequestModel?
    ): Call<ResponseBody>
}
