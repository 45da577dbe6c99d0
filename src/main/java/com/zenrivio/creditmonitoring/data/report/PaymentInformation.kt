/*
 * Groups three required payment strings in a plain, non-Parcelable data class.
 */
package com.zenrivio.creditmonitoring.data.report

data class PaymentInformation(
    var MMP: String,
    var RB: String,
    var LPD : String
)
