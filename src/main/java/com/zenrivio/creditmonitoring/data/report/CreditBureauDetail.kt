/*
 * Bundles one bureau's score, factors, personal info, public records and account summary into a
 * Parcelable value.
 */
package com.zenrivio.creditmonitoring.data.report

import android.os.Parcelable
import com.zenrivio.creditmonitoring.data.AccountSummary
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes every constructor property to the Parcel; callers may leave out the nullable
 * sections, which default to null.
 */
@Parcelize
data class CreditBureauDetail(
    var score: String,
    var updateFrequency: Int,
    var lastUpdated: String?,
    var bureauName: String,
    var bureauSymbol: String? = null,
    val factors: List<CreditScoreFactor>,
    var accountOverview: AccountOverview? = null,
    var financialsOverview: FinancialsOverview? = null,
    var hasCreditLock: Boolean = false,
    var personalInfo: List<PersonalInfo>,
    var inquiryPartitionInfo: List<InquiryPartition>? = null,
    var publicRecords: List<PublicRecords>,
    var accountSummary: AccountSummary
): Parcelable
