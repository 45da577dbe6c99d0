/*
 * Declares the subscription service endpoints as a Retrofit interface. Each method builds a Call
 * that sends nothing until the caller runs execute or enqueue, and the Gson models in this package
 * form the JSON.
 */
package com.android.mcafee.activation.auth0subscription.cloudservice

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface Auth0SubscriptionApi {

    /**
     * Paths start with a slash, so Retrofit resolves them from the host root and drops any path in
     * the base URL.
     */
    @POST("/subscription/v2/register")
    fun createSubscription(@Body model: CreateSubscriptionRequestModel):
            Call<CreateSubscriptionResponseModel>

    @POST("/subscription/v1/verify/activation-code")
    fun verifyActivationCode(@Body model: VerifyActivationCodeRequestModel): Call<Any>

    @POST("/subscription/v1/move")
    fun moveFakeToReal(@Body model: MoveFakeToRealRequestModel): Call<MoveFakeToRealResponseModel>

    @POST("/subscription/v1/verify/code-Ref-Id")
    fun decodeEncodedActivationCode(@Body model: DecodeEncodedActCodeReqModel):
            Call<DecodeEncodedActCodeResponseModel>

    /**
     * Three methods post to this same path; this overload sends no body.
     */
    @POST("/subscription/v1/strategy")
    fun fetchEntitlementStrategy(): Call<EntitlementStrategyResponseModel>

    @POST("/subscription/v1/strategy")
    fun fetchEntitlementStrategy(@Body model: EntitlementStrategyRequestModel):
            Call<EntitlementStrategyResponseModel>

    @POST("/subscription/v1/strategy")
    fun fetchEntitlementStrategyForChild(@Body model: ChildSubscriptionRequestModel):
            Call<EntitlementStrategyResponseModel>

    @GET("/subscription/v1/list")
    fun fetchSubscriptionList(
        @Query("userrefid") userID: String,
        @Query("info") info: String = "Basic"
    ): Call<SubscriptionResponse>
}
