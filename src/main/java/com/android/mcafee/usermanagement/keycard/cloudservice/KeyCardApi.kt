/*
 * Declares the Retrofit call that posts a keycard email request for one application id and returns
 * a Call with no response body.
 */
package com.android.mcafee.usermanagement.keycard.cloudservice

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * This interface holds the API available in KeyCardApi.
 */
interface KeyCardApi {

    @POST("/keycard/v1/email/{application_id}")
    fun sendEmail(
        @Path("application_id") applicationId: String,
        @Body sendEmailRequest: SendEmailRequest
    ): Call<Void>
}
