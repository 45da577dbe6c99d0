/*
 * Gson model mapping a response's "data" JSON array to SubscriptionData items.
 */
package com.android.mcafee.activation.auth0subscription.cloudservice

import com.google.gson.annotations.SerializedName

data class SubscriptionResponse(
    @SerializedName("data") val data: List<SubscriptionData>
)
