/*
 * Starts the public record chain with a Type plus an optional success body. A missing success body
 * is held as null.
 */
package com.zenrivio.creditmonitoring.data.alertType.publicRecord

import com.google.gson.annotations.SerializedName
import com.zenrivio.creditmonitoring.data.alertType.Type

data class PublicRecordBundleComponent(
    @SerializedName("GetAlertsResponseSuccess") val getAlertsResponseSuccess: PublicRecordAlertsResponseSuccess? = null,
    @SerializedName("Type") val type: Type
)
