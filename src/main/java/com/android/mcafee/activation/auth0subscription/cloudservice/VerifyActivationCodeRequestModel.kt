/*
 * Gson request body holding one nullable activation code under the "code" key.
 */
package com.android.mcafee.activation.auth0subscription.cloudservice

import com.google.gson.annotations.SerializedName

data class VerifyActivationCodeRequestModel (
    @SerializedName("code") var code: String?
)
