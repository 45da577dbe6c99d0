/*
 * Gson wrapper linking a TUCAlert to its single nested FraudAlert.
 */
package com.zenrivio.creditmonitoring.data.alertType.fraudStatement.transunion

import com.google.gson.annotations.SerializedName

data class D3P1TUCAlertsDetail(
    @SerializedName("d3p1:FraudAlert")
    val d3P1FraudAlert: D3P1FraudAlert
)
