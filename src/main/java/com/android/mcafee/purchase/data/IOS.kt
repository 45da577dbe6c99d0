/*
 * Holds one plan entry that Gson reads from JSON, including its features, plan name, an optional
 * feature code and product ids, and Parcelize makes it passable between Android components.
 */
package com.android.mcafee.purchase.data

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import android.os.Parcelable

@Parcelize
data class IOS(
    @SerializedName("features")
    val features: List<Feature>,

    @SerializedName("plan")
    val plan: String,

    @SerializedName("feature_code")
    val featureCode: String?,

    @SerializedName("product_ids")
    val productIds: List<String>
) : Parcelable {

    /**
     * Features are left out, so logs show only the plan, the feature code and the product ids.
     */
    override fun toString(): String {
        return "{plan : $plan, feature_code: $featureCode, product_ids: $productIds}"
    }
}
