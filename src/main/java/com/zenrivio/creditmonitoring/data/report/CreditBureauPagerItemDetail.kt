/*
 * Bundles a pager page type with its bureau detail as one Parcelable item.
 */
package com.zenrivio.creditmonitoring.data.report

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CreditBureauPagerItemDetail(
    var creditReportPagerType: CreditReportPagerType,
    var creditBureauDetail: CreditBureauDetail
) : Parcelable
