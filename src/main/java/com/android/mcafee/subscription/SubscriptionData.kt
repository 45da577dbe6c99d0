/*
 * Models subscription details deserialized with Gson, where each SerializedName maps a JSON key to
 * a property.
 */
package com.android.mcafee.subscription

import com.google.gson.annotations.SerializedName

/**
 * Expiry is held twice, as the exp_date text and as time_to_expiry_in_seconds. Flags such as
 * sub_status, auto_renewal_flag and is_authenticated stay raw strings, and only
 * has_sub_transitioned and assetAssociationStatus are declared nullable.
 */
data class SubscriptionData(
    @SerializedName("device_license_count")
    val deviceLicenseCount : Int,

    @SerializedName("exp_date")
    val expDate : String,

    @SerializedName("id")
    val id : String,

    @SerializedName("renew_url")
    val renewUrl: String,

    @SerializedName("sub_length")
    val subLength: Int,

    @SerializedName("sub_status")
    val subStatus : String,

    @SerializedName("time_to_expiry_in_seconds")
    val timeToExpiryInSeconds: Int,

    @SerializedName("auto_renewal_flag")
    val autoRenewalFlag : String,

    @SerializedName("version")
    val version: String,

    @SerializedName("destination_provision_id")
    val destinationProvisionId : String = "",

    @SerializedName("provision_id")
    val provisionId: String = "",

    @SerializedName("affid")
    val affid : Int,

    @SerializedName("is_authenticated")
    val isAuthenticated : String,

    @SerializedName("has_sub_transitioned")
    val hasSubTransitioned : Boolean?,

    @SerializedName("assetAssociationStatus")
    val assetAssociationStatus : String?
)
