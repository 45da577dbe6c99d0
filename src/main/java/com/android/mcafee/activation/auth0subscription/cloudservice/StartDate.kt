/*
 * Gson maps each JSON object here to one asset public id.
 */
package com.android.mcafee.activation.auth0subscription.cloudservice

import com.google.gson.annotations.SerializedName

data class StartDate(
    @SerializedName("asset_public_id") val assetPublicId: String
)
