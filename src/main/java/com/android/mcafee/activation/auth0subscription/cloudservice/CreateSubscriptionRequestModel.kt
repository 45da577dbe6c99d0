/*
 * Body posted to register a subscription; when the caller omits locale, Kotlin fills in en-us
 * before Gson serializes it.
 */
package com.android.mcafee.activation.auth0subscription.cloudservice

import com.google.gson.annotations.SerializedName

data class CreateSubscriptionRequestModel(
    @SerializedName("csp_client_id")
    var cspClientId: String?,
    @SerializedName("locale")
    var locale: String = "en-us",
    @SerializedName("affid")
    var affid: Int?
)
