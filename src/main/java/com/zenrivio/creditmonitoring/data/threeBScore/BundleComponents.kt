/*
 * Wraps the components listed under "BundleComponent", which stays empty when the key is absent.
 */
package com.zenrivio.creditmonitoring.data.threeBScore

import com.google.gson.annotations.SerializedName

data class BundleComponents(
    @SerializedName("BundleComponent")
    var bundleComponent: ArrayList<BundleComponent> = arrayListOf()
)
