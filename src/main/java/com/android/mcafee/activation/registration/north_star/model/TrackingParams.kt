/*
 * Tracking values nested in the submitted JSON under snake_case keys; only appsFlyerId may be
 * null, and default Gson leaves a null one out.
 */
package com.android.mcafee.activation.registration.north_star.model

import com.google.gson.annotations.SerializedName

data class TrackingParams(
    @SerializedName("currency") var currency: String,
    @SerializedName("price") var price: String,
    @SerializedName("apps_flyer_id") var appsFlyerId: String?,
    @SerializedName("advertiser_id") var advertiserId: String
)
