/*
 * Gson model that wraps the "plan_metadata" JSON object in one property.
 */
package com.android.mcafee.featuresmetadata

import com.google.gson.annotations.SerializedName

data class FeaturesPlanMetadata(
        @SerializedName("plan_metadata")
        var planMetadata: PlanMetadata) {
}
