/*
 * Carries one account's credit limit, type, ownership and open date as nullable text, passable
 * between Android components as a Parcelable.
 */
package com.zenrivio.creditmonitoring.data.report

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AccountInformation(
    var creditLimit: String?,
    var accountType: String?,
    var ownership: String?,
    var dateOpened: String?
): Parcelable
