/*
 * Body for asking to resend an OTP, serialized by Gson with snake_case names.
 */
package com.zenrivio.dws.einstein.data

import com.google.gson.annotations.SerializedName

/**
 * phoneNumber is a nullable Long, so Gson writes it as a JSON number rather than a string.
 */
data class ResendOTPRequest(
    @SerializedName("aff_id")
    val affId: Int,
    @SerializedName("app_id") val appId: String,
    @SerializedName("culture") val culture: String,
    @SerializedName("flow")  val flow: String,
    @SerializedName("phone_number") val phoneNumber: Long?,
    @SerializedName("email") val email: String?,
    @SerializedName("scope") val scope: String,
    @SerializedName("transaction_key") val transactionKey: String
)
