/*
 * Parcelable Gson response holding the URL from which a single credit alert is displayed.
 */
package com.zenrivio.creditmonitoring.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class CreditAlertDetailResponse(
    @SerializedName("alert_display_url")
    var alertDisplayUrl: String
) : Parcelable
