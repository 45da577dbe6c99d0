/*
 * Groups bankruptcy info, case info and a bureau string into one record.
 */
package com.zenrivio.creditmonitoring.data.report

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize requires both nested types to be parcelable as well.
 */
@Parcelize
data class PublicRecords (
    var bankruptcyInfo: BankruptcyInfo,
    var caseInfo: CaseInfo,
    var bureau: String
) : Parcelable
