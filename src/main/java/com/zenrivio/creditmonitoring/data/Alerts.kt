package com.zenrivio.creditmonitoring.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One entry of the credit alert list: its id, alert type, reporting bureau and creation date.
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
    var creationDate: String = ""
) : Parcelable
