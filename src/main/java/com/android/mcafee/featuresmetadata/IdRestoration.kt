/*
 * Gson model of identity restoration coverage. Each insurance or ransomware flag sits next to a
 * limit that is kept as text.
 */
package com.android.mcafee.featuresmetadata

import com.google.gson.annotations.SerializedName

data class IdRestoration(
        @SerializedName("restoration")
        var restoration: Boolean,
        @SerializedName("insurance")
        var insurance: Boolean,
        @SerializedName("covered_insurance_limit")
        var coveredInsuranceLimit: String,
        @SerializedName("deceased_family_member")
        var deceasedFamilyMember: Boolean,
        @SerializedName("ransomware")
        var ransomware: Boolean,
        @SerializedName("covered_ransomware_limit")
        var coveredRansomwareLimit: String
) {
}
