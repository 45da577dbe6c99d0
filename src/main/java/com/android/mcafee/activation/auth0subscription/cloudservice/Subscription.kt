/*
 * Gson-mapped subscription record whose expiry and start entries arrive as JSON lists, while max
 * devices and status stay plain strings.
 */
package com.android.mcafee.activation.auth0subscription.cloudservice

import com.google.gson.annotations.SerializedName

/**
 * The empty-list defaults apply only when Kotlin code calls this constructor and omits those
 * arguments.
 */
data class Subscription(
    @SerializedName("product_name") val productName: String,
    @SerializedName("provision_id") val provisionId: String,
    @SerializedName("aff_id") val affId: String,
    @SerializedName("expiry_date") val expiryDate: List<ExpiryDate> = mutableListOf(),
    @SerializedName("start_date") val startDate: List<StartDate> = mutableListOf(),
    @SerializedName("max_devices") val maxDevices: String,
    @SerializedName("status") val status: String
)
