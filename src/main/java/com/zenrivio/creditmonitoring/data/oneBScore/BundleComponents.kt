/*
 * Gson wrapper holding one BundleComponent object, which is pre-built, so a missing key does not
 * leave it null.
 */
package com.zenrivio.creditmonitoring.data.oneBScore

import com.google.gson.annotations.SerializedName

data class BundleComponents (

    @SerializedName("BundleComponent" ) var bundleComponent : BundleComponent? = BundleComponent()

)
