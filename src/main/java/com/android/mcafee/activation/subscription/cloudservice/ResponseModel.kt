/*
 * Gson model of the subscription response: subscription data, which may be null, and a lifetime in
 * seconds.
 */
package com.android.mcafee.activation.subscription.cloudservice

import com.android.mcafee.subscription.SubscriptionData
import com.google.gson.annotations.SerializedName

data class ResponseModel(
    @SerializedName("subscription_info")
    val subscriptionInfo: SubscriptionData?,

    @SerializedName("subscription_ttl_in_seconds")
    val featureTtlInSeconds: Long
)
