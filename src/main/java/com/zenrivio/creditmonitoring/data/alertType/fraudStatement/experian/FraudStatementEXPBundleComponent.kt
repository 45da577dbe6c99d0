/*
 * Entry point of this alert tree, pairing a Type with a success payload that may be null, so
 * callers must check it before walking down to the statement.
 */
package com.zenrivio.creditmonitoring.data.alertType.fraudStatement.experian

import com.google.gson.annotations.SerializedName
import com.zenrivio.creditmonitoring.data.alertType.Type

data class FraudStatementEXPBundleComponent(
        @SerializedName("GetAlertsResponseSuccess")
        val getAlertsResponseSuccess: FraudStatementEXPAlertsResponseSuccess? = null,
        @SerializedName("Type")
        val type: Type
)
