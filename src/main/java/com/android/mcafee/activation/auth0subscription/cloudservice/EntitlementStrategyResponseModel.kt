/*
 * Strategy response; the last key is spelled verify_activtion_code exactly, so Gson only fills
 * verifyActivationCode when the JSON uses that spelling.
 */
package com.android.mcafee.activation.auth0subscription.cloudservice

import com.google.gson.annotations.SerializedName

data class EntitlementStrategyResponseModel(
    @SerializedName("strategy")
    var strategy: String?,
    @SerializedName("provision_id")
    var provisionId: String?,
    @SerializedName("verify_activtion_code")
    var verifyActivationCode: String?)
