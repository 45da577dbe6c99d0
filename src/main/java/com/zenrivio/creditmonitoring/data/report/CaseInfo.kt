/*
 * Holds one court case record, all fields as mutable strings, made Parcelable by the Parcelize
 * plugin.
 */
package com.zenrivio.creditmonitoring.data.report

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CaseInfo(
    var courtName: String, var caseNumber: String,
    var dateFiled: String, var symbol: String, var desc: String, var amountOwed: String, var remarks: String
): Parcelable
