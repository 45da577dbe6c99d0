/*
 * Root Gson model for a score response, wrapping only the bundle components object.
 */
package com.zenrivio.creditmonitoring.data.oneBScore

import com.google.gson.annotations.SerializedName

data class OneBScore(
    @SerializedName("BundleComponents")
    var bundleComponents: BundleComponents? = BundleComponents()
)
