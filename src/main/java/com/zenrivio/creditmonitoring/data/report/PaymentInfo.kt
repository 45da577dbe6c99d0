/*
 * Carries an account's payment amounts and dates as required strings in Parcelable form.
 */
package com.zenrivio.creditmonitoring.data.report

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PaymentInfo(
    var minimumMonthlyPayment: String,
    var remainingBalance: String,
    var lastPaymentDate : String,
    var paymentStatus: LinkedHashMap<String, Map<String, String>>,
    var dateReported : String
) : Parcelable
