/*
 * Gson fills the mutable alerts property from the top-level "Alerts" JSON key.
 */
package com.zenrivio.creditmonitoring.data.alertType.nclmPayDayLoan

import com.google.gson.annotations.SerializedName

data class LoanAccountStatusChangeResponseSuccess (
    @SerializedName("Alerts") var alerts: Alerts
)
