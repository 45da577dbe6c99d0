/*
 * Holds a creditor's address and phone as plain strings in a Parcelable.
 */
package com.zenrivio.creditmonitoring.data.report

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CreditorInformation(
    var address: String,
    var phone: String
) : Parcelable
