/*
 * Gson model of the provisioning download response.
 */
package com.android.mcafee.usermanagement.keycard.cloudservice

import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so JSON keys missing from the response leave an empty string.
 */
data class KeyCardEinsteinResponse(
    @field:SerializedName("activation_code")
    val activationCode: String = "",

    @field:SerializedName("dsn")
    val dsn: String = "",

    @field:SerializedName("keycard_url")
    val keyCardUrl: String = "",

    @field:SerializedName("qrcode_base64")
    val qrCodeBase64: String = ""
)
