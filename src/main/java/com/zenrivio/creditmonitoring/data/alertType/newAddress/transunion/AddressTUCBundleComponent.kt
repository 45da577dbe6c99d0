/*
 * Pairs a required Type with the success payload, which defaults to null and must be checked
 * before reading Alerts → AlertType → D3P1TUCAlert → D3P1TUCAlertsDetail → D3P1NewAddress.
 */
package com.zenrivio.creditmonitoring.data.alertType.newAddress.transunion

import com.google.gson.annotations.SerializedName
import com.zenrivio.creditmonitoring.data.alertType.Type

data class AddressTUCBundleComponent(
    @SerializedName("GetAlertsResponseSuccess")
    val getAlertsResponseSuccess: AddressTUCAlertsResponseSuccess? = null,
    @SerializedName("Type")
    val type: Type
)
