/*
 * Holds a generic alert body: a bureau, an alert type, a flat list of key-value elements and one
 * nested group, each mapped by Gson from d3p1-prefixed keys.
 */
package com.zenrivio.creditmonitoring.data.alertType.nclmPayDayLoan

import com.google.gson.annotations.SerializedName
import com.zenrivio.creditmonitoring.data.alertType.Type

data class D3p1GenericAlert(
    @SerializedName("d3p1:Bureau")
    var d3p1Bureau: Type,
    @SerializedName("d3p1:GAElement")
    var d3p1GAElement: ArrayList<D3p1GAElement> = ArrayList(),
    @SerializedName("d3p1:GAGroup")
    var d3p1GAGroup: D3p1GAGroup,
    @SerializedName("d3p1:GAType")
    var d3p1GAType: Type
)
