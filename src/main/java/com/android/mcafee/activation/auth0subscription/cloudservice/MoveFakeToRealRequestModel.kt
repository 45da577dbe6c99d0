/*
 * Gson-mapped request body carrying a provision id and an ID token, both nullable and mutable.
 */
package com.android.mcafee.activation.auth0subscription.cloudservice

import com.google.gson.annotations.SerializedName

data class MoveFakeToRealRequestModel(
    @SerializedName("provision_id") var provisionId: String?,
    @SerializedName("id_token") var idToken: String?
) {


}
