/*
 * Gson model of token claims with each field bound to its JSON key; the affiliate and account ids
 * are numeric here.
 */
package com.zenrivio.oauth.cloudservice.refreshtoken

import com.google.gson.annotations.SerializedName

data class Token_claims(
    @SerializedName("aff_id")
    val aff_id: Int,
    @SerializedName("ebiz_acct_id")
    val ebiz_acct_id: Int,
    @SerializedName("grid")
    val grid: String,
    @SerializedName("provision_id")
    val provision_id: String,
    @SerializedName("device_status")
    val device_status: String

)
