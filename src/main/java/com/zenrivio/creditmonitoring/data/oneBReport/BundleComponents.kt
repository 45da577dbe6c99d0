/*
 * Holds the JSON "BundleComponent" array, empty by default when built in Kotlin.
 */
package com.zenrivio.creditmonitoring.data.oneBReport

import com.google.gson.annotations.SerializedName

data class BundleComponents(
    @SerializedName("BundleComponent")
    var bundleComponent: ArrayList<BundleComponent> = ArrayList()
)
