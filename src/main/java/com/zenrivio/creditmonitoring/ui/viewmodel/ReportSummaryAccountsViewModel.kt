/*
 * Provides display helpers for a credit report accounts summary: formatting phone numbers for the
 * device's country, summing account total balances, and masking the trailing characters of account
 * numbers. AccountsInfo is a parcelable holder that pairs an account with its display strings.
 */
package com.zenrivio.creditmonitoring.ui.viewmodel

import android.app.Application
import android.os.Parcelable
import android.telephony.PhoneNumberUtils
import androidx.lifecycle.AndroidViewModel
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.creditmonitoring.data.report.Accounts
import java.util.Locale
import javax.inject.Inject
import kotlinx.parcelize.Parcelize

class ReportSummaryAccountsViewModel @Inject constructor(
    application: Application,
    val featureManager: FeatureManager,
    val appStateManager: AppStateManager
) : AndroidViewModel(application) {

    @Parcelize
    data class AccountsInfo(
        var account: Accounts,
        var subscriberName: String,
        var accountNumber: String,
        var currentBalance: String,
        var totalBalance: String
    ) : Parcelable


    fun formatPhoneNumber(phoneNumber: String?): String {
        var formatted = ""
        if (!phoneNumber.isNullOrEmpty()) {
            // Falls back to the raw input when formatNumber returns null for the default locale's
            // country. Null or empty input yields "".
            formatted = PhoneNumberUtils.formatNumber(phoneNumber, Locale.getDefault().country) ?: phoneNumber
        }
        return formatted
    }

    fun getTotal(accountItems: List<Accounts>?): Double {
        var total = 0.0

        if (accountItems != null) {
            for (item in accountItems) {
                total += item.subscriberInfo.totalBalance.toDouble()
            }
        }

        return total
    }

    fun performAccountMasking(accountNumber: String): String {
        var maskingChar = "****"
        var accountNum = accountNumber
        val length = maskingChar.length

        // Numbers longer than 7 characters lose their last four to "****", so "123456789" becomes
        // "12345****".
        if (accountNum.length > (length + 3)) {
            accountNum = accountNum.substring(0, accountNum.length - length) + maskingChar
        } else if (accountNum.length in 4..(length + 3)) {
            maskingChar = "**"
            accountNum = accountNum.substring(0, accountNum.length - maskingChar.length) + maskingChar
        }

        return accountNum
    }

}
