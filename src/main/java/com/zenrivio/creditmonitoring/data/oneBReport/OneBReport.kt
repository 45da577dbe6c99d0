/*
 * Report root wrapping one BundleComponents object, which defaults to a fresh instance.
 */
package com.zenrivio.creditmonitoring.data.oneBReport

import com.google.gson.annotations.SerializedName

data class OneBReport(
    @SerializedName("BundleComponents")
    var BundleComponents: BundleComponents? = BundleComponents()
)
