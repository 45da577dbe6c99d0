/*
 * Top of the fraud statement alert tree: a bundle component carrying its Type and an optional
 * success response.
 */
package com.zenrivio.creditmonitoring.data.alertType.fraudStatement.transunion

import com.google.gson.annotations.SerializedName
import com.zenrivio.creditmonitoring.data.alertType.Type

/**
 * The success response is nullable, so callers must handle it being absent.
 */
data class FraudStatementTUCBundleComponent(
    @SerializedName("GetAlertsResponseSuccess")
    val getAlertsResponseSuccess: FraudStatementTUCAlertsResponseSuccess? = null,
    @SerializedName("Type")
    val type: Type
)
