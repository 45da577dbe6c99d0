/*
 * Retrofit GET that fetches subscription details for an application id placed into the URL path.
 */
package com.android.mcafee.activation.subscription.cloudservice

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface SubscriptionApi {
    @GET("/features/v1/Subscription/{application_id}")
    fun getSubscriptionDetails(@Path("application_id") applicationId: String): Call<ResponseModel>
}
