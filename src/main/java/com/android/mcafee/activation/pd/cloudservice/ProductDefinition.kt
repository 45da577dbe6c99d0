/*
 * Gson model of the product_definition object, holding the device license count, the expiry date,
 * the status and length, and the renewal link. It also holds the seconds to expiry as a string,
 * the user-disabled features, the SKU list and a settings object. Both lists default to empty
 * ArrayLists when the constructor is called without them.
 */
package com.android.mcafee.activation.pd.cloudservice

import com.google.gson.annotations.SerializedName

data class ProductDefinition (

        @SerializedName("device_license_count")
        val deviceLicenseCount: Long,

        @SerializedName("exp_date")
        val expDate: String,

        @SerializedName("sub_status")
        val subStatus: String,

        @SerializedName("sub_length")
        val subLength: String,

        @SerializedName("renew_url")
        val renewURL: String,

        @SerializedName("time_to_expiry_in_seconds")
        val timeToExpiryInSeconds: String,

        @SerializedName("features_user_disabled")
        val featuresUserDisabled: List<Any> = ArrayList(),

        @SerializedName("features_sku")
        val featuresSku: List<FeaturesSku> = ArrayList(),

        val settings: Settings
)
