/*
 * Carries the purchase fields to submit, and Gson writes them under the SerializedName keys rather
 * than the Kotlin property names.
 */
package com.zenrivio.billingui

import com.google.gson.annotations.SerializedName

/**
 * All properties are var, so they can be changed after construction, and trackingParams is written
 * as a nested JSON object.
 */
data class SubmitParamData(
    @SerializedName("PRODUCT_ID") var productId: String,
    @SerializedName("ORDER_ID") var orderId: String,
    @SerializedName("PURCHASE_TOKEN") var purchaseToken: String,
    @SerializedName("SOURCE") var source: String,
    @SerializedName("PACKAGE_IDENTIFER") var packageIdentifier: String,
    @SerializedName("TRACKING_PARAMS") var trackingParams: TrackingParams
)
