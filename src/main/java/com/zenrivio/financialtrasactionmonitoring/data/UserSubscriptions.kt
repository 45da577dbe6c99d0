/*
 * Carries only an insight name and its UserConfigurations list, under the same JSON keys that
 * UserSubscription uses for these fields.
 */
package com.zenrivio.financialtrasactionmonitoring.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserSubscriptions(
    @SerializedName("insightName")
    var insightName: String,
    @SerializedName("userConfiguration")
    var userConfiguration: List<UserConfigurations>
) : Parcelable
