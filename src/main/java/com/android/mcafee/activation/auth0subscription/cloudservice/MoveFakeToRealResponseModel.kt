/*
 * Gson-mapped response body holding only a nullable, mutable provision id.
 */
package com.android.mcafee.activation.auth0subscription.cloudservice

import com.google.gson.annotations.SerializedName

data class MoveFakeToRealResponseModel(
    @SerializedName("provision_id") var provisionId: String?,
) {

}
