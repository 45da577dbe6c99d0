/*
 * Request body for the child strategy call, serialized by Gson under flow and user_role.
 */
package com.android.mcafee.activation.auth0subscription.cloudservice

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ChildSubscriptionRequestModel(
    @SerializedName("flow")
    var flow: String,
    @SerializedName("user_role")
    var userRole: String
)
