/*
 * Gson model of one feature record: asset type, enabled flag, entitlement, category, name, expiry
 * date, version and treatment.
 */
package com.android.mcafee.purchase.data

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so any field may be null after parsing. The entitlement and expiry date
 * are kept as raw strings. Only enabled and name have defaults, false and an empty string, for
 * Kotlin callers.
 */
data class FeaturesData(
    @SerializedName("asset_type") val asset_type: String?,
    @SerializedName("enabled") val enabled: Boolean? = false,
    @SerializedName("entitled") val entitled: String?,
    @SerializedName("category") val category: String?,
    @SerializedName("name") val name: String? = "",
    @SerializedName("exp_date") val exp_date: String?,
    @SerializedName("version") val version: String?,
    @SerializedName("treatment") val treatment: String?
) {
    /**
     * Lists all eight fields in declaration order.
     */
    override fun toString(): String {
        return "FeaturesData(asset_type=$asset_type, enabled=$enabled, entitled=$entitled, category=$category, name=$name, exp_date=$exp_date, version=$version, treatment=$treatment)"
    }
}
