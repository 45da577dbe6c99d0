/*
 * One key-value pair of a generic alert, with Gson reading both halves as Type values.
 */
package com.zenrivio.creditmonitoring.data.alertType.nclmPayDayLoan

import com.google.gson.annotations.SerializedName
import com.zenrivio.creditmonitoring.data.alertType.Type

data class D3p1GAElement(
    @SerializedName("d3p1:Key")
    var d3p1Key: Type,
    @SerializedName("d3p1:Value")
    var d3p1Value: Type
)
