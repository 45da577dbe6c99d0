/*
 * Holds one credit score factor's three texts and a positive flag as a Parcelable value.
 */
package com.zenrivio.creditmonitoring.data.report

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CreditScoreFactor(
    var title: String,
    var desc: String,
    var whatCanIDo: String,
    var isPositive: Boolean
) : Parcelable
