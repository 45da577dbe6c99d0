/*
 * Gson model that holds an asset's public id under the JSON key asset_public_id.
 */
package com.android.mcafee.pscore.msging.cloudservice

import com.google.gson.annotations.SerializedName

data class MessageParam (
    @SerializedName("asset_public_id")
    val assetPublicId: String
)
