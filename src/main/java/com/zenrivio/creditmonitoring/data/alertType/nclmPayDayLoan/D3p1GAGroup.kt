/*
 * Groups key-value elements under one group key. When built in code, the element list defaults to
 * an empty ArrayList.
 */
package com.zenrivio.creditmonitoring.data.alertType.nclmPayDayLoan

import com.google.gson.annotations.SerializedName
import com.zenrivio.creditmonitoring.data.alertType.Type

data class D3p1GAGroup(
    @SerializedName("d3p1:GAElement")
    var d3p1GAElement: ArrayList<D3p1GAElement> = ArrayList(),
    @SerializedName("d3p1:GroupKey")
    var d3p1GroupKey: Type
)
