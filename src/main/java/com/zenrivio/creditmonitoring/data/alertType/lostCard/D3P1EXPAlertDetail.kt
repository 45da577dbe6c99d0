/*
 * Next level down, holding only the LostOrStolenCard record under its prefixed key.
 */
package com.zenrivio.creditmonitoring.data.alertType.lostCard

import com.google.gson.annotations.SerializedName

data class D3P1EXPAlertDetail(
        @SerializedName("d3p1:LostOrStolenCard")
    val d3P1LostOrStolenCard: D3P1LostOrStolenCard
)
