/*
 * Carries the purchase details for a submission; when Gson serializes it, each property is written
 * under its annotated key rather than its Kotlin name.
 */
package com.android.mcafee.activation.registration.north_star.model

import com.google.gson.annotations.SerializedName

data class SubmitParamData(
    @SerializedName("PRODUCT_ID") var productId: String,
    @SerializedName("ORDER_ID") var orderId: String,
    @SerializedName("PURCHASE_TOKEN") var purchaseToken: String,
    @SerializedName("SOURCE") var source: String,
    @SerializedName("PACKAGE_IDENTIFER") var packageIdentifier: String,
    @SerializedName("TRACKING_PARAMS") var trackingParams: TrackingParams
)
