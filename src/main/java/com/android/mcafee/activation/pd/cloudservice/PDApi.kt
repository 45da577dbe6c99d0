/*
 * Retrofit interface that fetches the product definition for an application id, placed into the
 * request path.
 */
package com.android.mcafee.activation.pd.cloudservice

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface PDApi {
    @GET("/feature/v1/product-definition/{application_id}")
    fun getProductDefinition(@Path("application_id") applicationId : String): Call<ResponseModel>
}
