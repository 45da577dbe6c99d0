/*
 * Root model holding the bundle components, which default to an empty BundleComponents rather than
 * null.
 */
package com.zenrivio.creditmonitoring.data.threeBScore

import com.google.gson.annotations.SerializedName

data class ThreeBScore(
    @SerializedName("BundleComponents")
    var bundleComponents: BundleComponents? = BundleComponents()
)
