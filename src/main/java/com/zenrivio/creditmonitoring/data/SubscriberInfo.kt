/*
 * Parcelable summary of one subscriber account; balances are held as strings, and only
 * accountNumber may be null.
 */
package com.zenrivio.creditmonitoring.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SubscriberInfo(
    var subscriberName: String,
    var accountNumber: String?,
    var totalBalance: String,
    var currentBalance: String,
    var payStatusSymbol: String
):Parcelable
