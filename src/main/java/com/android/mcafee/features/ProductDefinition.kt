/*
 * Holds a product definition that Gson fills from JSON, with each annotated property bound to its
 * snake_case key.
 */
package com.android.mcafee.features

import com.google.gson.annotations.SerializedName

/**
 * Settings has no annotation, so Gson matches it by its own name, and both expiry values stay
 * unparsed strings.
 */
data class ProductDefinition(
    @SerializedName("device_license_count") val deviceLicenseCount: Long,
    @SerializedName("exp_date") val expDate: String,
    @SerializedName("sub_status") val subStatus: String,
    @SerializedName("sub_length") val subLength: String,
    @SerializedName("renew_url") val renewURL: String,
    @SerializedName("time_to_expiry_in_seconds") val timeToExpiryInSeconds: String,
    @SerializedName("features_user_disabled") val featuresUserDisabled: List<Any>,
    @SerializedName("features_sku") val featuresSku: List<FeaturesSku>,
    val settings: Settings
)
