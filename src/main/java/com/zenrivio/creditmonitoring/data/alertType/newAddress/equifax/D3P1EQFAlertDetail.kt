/*
 * Wraps the alert detail, whose only mapped key is "d3p1:NewAddress"; Gson skips any other detail
 * keys in the JSON.
 */
package com.zenrivio.creditmonitoring.data.alertType.newAddress.equifax

import com.google.gson.annotations.SerializedName

data class D3P1EQFAlertDetail (
	@SerializedName("d3p1:NewAddress") val d3P1NewAddress : D3P1NewAddress
) {
    override fun toString(): String {
        return "D3P1EQFAlertDetail(d3P1NewAddress=$d3P1NewAddress)"
    }
}
