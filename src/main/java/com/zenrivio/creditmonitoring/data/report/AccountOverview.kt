/*
 * Counts hard inquiries, open accounts, late payments and collections; each count defaults to zero
 * when omitted.
 */
package com.zenrivio.creditmonitoring.data.report

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AccountOverview(
    var hardInquiry: Int = 0,
    var openAccount:Int = 0,
    var latePayments:Int = 0,
    var collections:Int = 0,

    ):Parcelable
