/*
 * Mutable personal details for one bureau, held as non-null strings.
 */
package com.zenrivio.creditmonitoring.data.report

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable writing and reading code for every constructor property.
 */
@Parcelize
data class PersonalInfo(
        var bureau: String,
        var name1: String,
        var name2: String,
        var dob: String,
        var address: String,
        var inquiryDate: String,
        var statement: String
): Parcelable {
}
