/*
 * Holds one benefit's description and icon resource, which Gson maps from the JSON keys sortDesc
 * and icon.
 */
package com.android.mcafee.activation.onboarding.b.data

import com.android.mcafee.activation.R
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BenefitData(
    @SerializedName("sortDesc")
    @Expose
val sortDesc : String? = null,

    @SerializedName("icon")
    @Expose
    var icon : Int = R.drawable.ic_wifi) {
}
