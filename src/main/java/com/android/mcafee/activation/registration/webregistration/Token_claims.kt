/*
 * Gson model for four token claims, each field bound to the JSON key of the same name.
 */
package com.android.mcafee.activation.registration.webregistration

import com.google.gson.annotations.SerializedName

data class Token_claims(
    @SerializedName("ebiz_acct_id")
    val ebiz_acct_id: Int,
    @SerializedName("grid")
    val grid: String,
    @SerializedName("provision_id")
    val provision_id: String,
    @SerializedName("aff_id")
    val aff_id: Int
)
