/*
 * Bankruptcy package's wrapper that maps the "d3p1:EQFAlertDetail" key to this package's detail
 * type.
 */
package com.zenrivio.creditmonitoring.data.alertType.bankruptcy.equifax

import com.google.gson.annotations.SerializedName

data class D3P1EQFAlert(
    @SerializedName("d3p1:EQFAlertDetail")
    val d3P1EQFAlertDetail: D3P1EQFAlertDetail,
)
