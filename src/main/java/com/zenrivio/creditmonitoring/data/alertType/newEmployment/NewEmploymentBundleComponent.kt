/*
 * Pairs a Type with an optional new-employment success payload, which is null when the response
 * carries none.
 */
package com.zenrivio.creditmonitoring.data.alertType.newEmployment

import com.google.gson.annotations.SerializedName
import com.zenrivio.creditmonitoring.data.alertType.Type

data class NewEmploymentBundleComponent(
    @SerializedName("GetAlertsResponseSuccess")
    val getAlertsResponseSuccess: NewEmploymentAlertsResponseSuccess? = null,
    @SerializedName("Type")
    val type: Type
)
