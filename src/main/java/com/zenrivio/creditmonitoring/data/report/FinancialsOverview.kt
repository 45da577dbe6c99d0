/*
 * Holds optional debt and credit amounts as a Parcelable value.
 */
package com.zenrivio.creditmonitoring.data.report

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FinancialsOverview(
    var totalDebt: Double? =  null,
    var mortgage: Double? =  null,
    var revolvingCredit: Double? =  null,
    var installments: Double? =  null,
    var others: Double? =  null,
    var creditUsed: Double? =  null,
    var availableCredit: Double? =  null,
) : Parcelable
