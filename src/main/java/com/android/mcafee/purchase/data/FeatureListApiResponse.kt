/*
 * Gson model of the feature-list API response: the Einstein features, one product settings object
 * and a list of A/B product settings.
 */
package com.android.mcafee.purchase.data

import com.google.gson.annotations.SerializedName

data class FeatureListApiResponse(
    @SerializedName("features") val features: EinsteinFeatures,
    @SerializedName("product_settings") val product_settings: Product_settings,
    @SerializedName("product_ab_settings") val product_ab_settings: List<Product_ab_settings>
) {
    /**
     * Follows the default data-class format and lists all three properties.
     */
    override fun toString(): String {
        return "FeatureListApiResponse(features=$features, product_settings=$product_settings, product_ab_settings=$product_ab_settings)"
    }
}
