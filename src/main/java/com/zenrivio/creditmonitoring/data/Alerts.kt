package com.zenrivio.creditmonitoring.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One entry of the credit alert list: its id, alert type, reporting bureau, creation date and the
 * provider name the alert groups are keyed by.
 */
@Parcelize
data class Alerts(
    @SerializedName("id")
    var id: String = "",
    @SerializedName("type")
    var type: String = "",
    @SerializedName("bureau")
    var bureau: String = "",
    @SerializedName("creation_date")
    var creationDate: String = "",
    @SerializedName("provider_name")
    var providerName: String? = null
) : Parcelable
