/*
 * Holds one asset public id, read by Gson from asset_public_id.
 */
package com.android.mcafee.activation.auth0subscription.cloudservice

import com.google.gson.annotations.SerializedName

data class ExpiryDate(
    @SerializedName("asset_public_id")
    val assetPublicId: String
)
