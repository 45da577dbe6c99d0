/*
 * Holds one bankruptcy entry's symbol, description and date; all three must be non-null strings.
 */
package com.zenrivio.creditmonitoring.data.report

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BankruptcyInfo (
    var symbol:String,
    var desc:String,
    var date:String
): Parcelable
