/*
 * One page of breach history read from JSON, passed between Android components as a Parcelable.
 */
package com.zenrivio.dws.einstein.data.breachhistory

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes the Parcelable code from the constructor properties, and Gson fills them by
 * their SerializedName keys.
 */
@Parcelize
data class BreachHistoryResponse(
    @SerializedName("next_page")
    var nextPage :String?,
    @SerializedName("records_available")
    var recordsAvailable: Boolean,
    @SerializedName("breach_info")
    var breachInfo: ArrayList<BreachInfo>
):Parcelable
