/*
 * Describes one insight subscription, with display and trigger details and a configuration list,
 * read by Gson and passed between Android components as a Parcelable.
 */
package com.zenrivio.financialtrasactionmonitoring.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserSubscription(
    @SerializedName("insightName")
    var insightName: String,
    @SerializedName("insightTitle")
    var insightTitle: String,
    @SerializedName("insightType")
    var insightType: String,
    @SerializedName("triggerType")
    var triggerType: String,
    @SerializedName("description")
    var description: String,
    @SerializedName("userConfiguration")
    var userConfiguration: List<UserConfiguration>
) : Parcelable
