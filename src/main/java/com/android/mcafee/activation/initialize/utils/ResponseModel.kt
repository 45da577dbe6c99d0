/*
 * Models a response whose JSON keys come from the companion constants through Gson's
 * @SerializedName; only featureCode has no default in Kotlin.
 */
package com.android.mcafee.activation.initialize.utils

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName

@StabilityInferred(parameters = 0)
data class ResponseModel (
    @SerializedName(FEATURE_CODE)
    val featureCode: String?,
    @SerializedName(CSP_CLIENT_ID)
    val cspClientId: String? = null,
    @SerializedName(NEXT_ACTION)
    val nextAction: String? = null,
    @SerializedName(ACTIVATION_PARAMS)
    val activationParams: ActivationParams? = null
) {
    companion object {
        const val FEATURE_CODE = "feature_code"
        const val CSP_CLIENT_ID = "csp_client_id"
        const val NEXT_ACTION = "next_action"
        const val ACTIVATION_PARAMS = "activation_params"
    }
}
