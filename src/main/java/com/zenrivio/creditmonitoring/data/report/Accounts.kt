/*
 * Bundles a bureau name with account, subscriber, creditor and payment details into one Parcelable
 * record; only bureau may be null.
 */
package com.zenrivio.creditmonitoring.data.report

import android.os.Parcelable
import com.zenrivio.creditmonitoring.data.SubscriberInfo
import kotlinx.parcelize.Parcelize

@Parcelize
data class Accounts(
    var bureau: String?,
    var acctInfo: AccountInformation,
    var subscriberInfo: SubscriberInfo,
    var creditInfo: CreditorInformation,
    var paymentInfo: PaymentInfo
): Parcelable
