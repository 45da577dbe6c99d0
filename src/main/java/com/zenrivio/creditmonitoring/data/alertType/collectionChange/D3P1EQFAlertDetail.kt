/*
 * Gson model for an alert detail whose "d3p1:CollectionChange" key holds a D3P1CollectionChange.
 */
package com.zenrivio.creditmonitoring.data.alertType.collectionChange

import com.google.gson.annotations.SerializedName

data class D3P1EQFAlertDetail(
    @SerializedName("d3p1:CollectionChange")
    val d3P1CollectionChange: D3P1CollectionChange
)
