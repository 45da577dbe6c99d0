package com.zenrivio.creditmonitoring.data

import android.os.Parcelable
import com.zenrivio.creditmonitoring.data.report.Accounts
import kotlinx.parcelize.Parcelize

/**
 * Accounts of a credit report grouped by category; each entry names the bureau it comes from.
 */
@Parcelize
data class AccountSummary(
    var mortages: List<Accounts>? = null,
    var lineOfCreditS: List<Accounts>? = null,
    var revolvingCredits: List<Accounts>? = null,
    var installmentLoans: List<Accounts>? = null,
    var collections: List<Accounts>? = null
) : Parcelable
