/*
 * Parcelable Gson model of Android plan data, holding the plan name, an optional feature code,
 * store product ids and a mutable list of Feature entries.
 */
package com.android.mcafee.purchase.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Android (
    @SerializedName("features") var features: List<Feature>,
    @SerializedName("plan") val plan: String,
    @SerializedName("feature_code") val featureCode: String?,
    @SerializedName("product_ids") val productIds: List<String>
) : Parcelable {
    /**
     * The features list is left out here, so only the plan, feature code and product ids appear.
     */
    override fun toString(): String {
        return "{plan : $plan, feature_code: $featureCode, product_ids: $productIds}"
    }
}
