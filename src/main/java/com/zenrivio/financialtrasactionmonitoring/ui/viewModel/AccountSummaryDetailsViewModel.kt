/*
 * Builds the header, per-account status and total balance for a summary of one account category,
 * and holds the account list and header as Compose state. A category string becomes the header
 * text, icon and filter key. getRefreshTime and getRefreshTimeColor both rely on
 * isAccountDisConnected. A disconnected account shows reconnect text in the primary color, and any
 * other account shows a time difference in grey. Lists come in through bindAllBankAccountsList,
 * which writes via bankAccountsListValue.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.viewModel

import android.app.Application
import android.content.res.Resources
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.AndroidViewModel
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.theme.ns_grey_700
import com.android.mcafee.theme.ns_primary_color
import com.zenrivio.android.debug.McLog
import com.zenrivio.financialtrasactionmonitoring.data.Accounts
import com.zenrivio.financialtrasactionmonitoring.data.FtmProviderIconResponse
import com.zenrivio.financialtrasactionmonitoring.ui.R
import com.zenrivio.financialtrasactionmonitoring.util.FTMDateUtility
import javax.inject.Inject
import kotlin.math.roundToLong

class AccountSummaryDetailsViewModel @Inject constructor(context: Application, var mStateManager: AppStateManager) :
    AndroidViewModel(context) {

    companion object {
        const val TAG: String = "AccountSummaryDetailsViewModel"
    }

    // The "Value" states start out as the same state objects as their counterparts.
    var bankAccountsList: MutableState<List<Accounts>> = mutableStateOf(arrayListOf())
    var bankAccountsListValue: MutableState<List<Accounts>> = bankAccountsList
    var bankProviderIconsList: MutableState<List<FtmProviderIconResponse>> = mutableStateOf(arrayListOf())
    var bankProviderIconsValue: MutableState<List<FtmProviderIconResponse>> = bankProviderIconsList
    var accountSummaryItem: MutableState<AccountSummaryHeader> = mutableStateOf(AccountSummaryHeader())
    var accountSummaryItemValue: MutableState<AccountSummaryHeader> = accountSummaryItem
    val resources: Resources get() = getApplication<Application>().resources

    /**
     * Compares type against localized category strings in the order cash, credit, investment,
     * loans, so callers must pass that same resource text. An unmatched type returns the default
     * header: empty strings, icon 0 and an empty filter.
     */
    fun getAccountSummaryItem(type: String): AccountSummaryHeader {
        val header = AccountSummaryHeader()
        when {
            type == resources.getString(R.string.ftm_cash) -> {
                header.title = resources.getString(R.string.total_cash)
                header.description = resources.getString(R.string.cash_accounts)
                header.summaryIcon = R.drawable.ic_badgeaccountcash
                // The filter is a fixed key, not localized text, unlike the title and description.
                header.accountFilter = "bank"
            }

            type == resources.getString(R.string.ftm_credit) -> {
                header.title = resources.getString(R.string.total_credit)
                header.description = resources.getString(R.string.credit_cards)
                header.summaryIcon = R.drawable.ic_badgeaccountcredit
                header.accountFilter = "creditCard"
            }

            type == resources.getString(R.string.ftm_investment) -> {
                header.title = resources.getString(R.string.total_investments)
                // Investments and loans reuse the category string itself as the description.
                header.description = resources.getString(R.string.ftm_investment)
                header.summaryIcon = R.drawable.ic_badgeaccountinvestments
                header.accountFilter = "investment"
            }

            type == resources.getString(R.string.ftm_loans) -> {
                header.title = resources.getString(R.string.total_loans)
                header.description = resources.getString(R.string.ftm_loans)
                header.summaryIcon = R.drawable.ic_badgeaccountloans
                header.accountFilter = "loan"
            }
        }
        return header
    }

    /**
     * Its defaults are what an unrecognized type yields. The fields are mutable so
     * getAccountSummaryItem can fill them after construction.
     */
    data class AccountSummaryHeader(
        var title: String = "",
        var description: String = "",
        var summaryIcon: Int = 0,
        var accountFilter: String = "",
    )

    /**
     * Replaces the whole list in one assignment, so readers of that state see a single update. The
     * result is always true.
     */
    fun bindAllBankAccountsList(accounts: List<Accounts>): Boolean {
        bankAccountsListValue.value = accounts
        return true
    }

    /**
     * Any exception is logged and leaves the result as the empty string, because the assignment
     * happens only after the branch finishes.
     */
    fun getRefreshTime(accounts: Accounts):String {
        var refreshTime = ""
        try {
            refreshTime = if (isAccountDisConnected(accounts)) {
                resources.getString(R.string.account_reconnect_text)
            } else {
                // The empty check guards dataset[0], so an account with no datasets shows no time.
                if (!accounts.dataset.isNullOrEmpty())
                    FTMDateUtility.getAccountTimeDifference(
                        getApplication<Application>(),
                        accounts.dataset[0].lastUpdated
                    )
                else
                    ""
            }
        } catch (e: Exception) {
            McLog.d(TAG, "${e.message}")
        }
        return refreshTime
    }

    fun getRefreshTimeColor(accounts: Accounts) :Color{
      return  if (isAccountDisConnected(accounts)) {
              ns_primary_color
        } else {
                ns_grey_700
        }
    }

    // Only the first dataset of the account decides whether it is disconnected.
    fun isAccountDisConnected(accounts:Accounts): Boolean {
        // An account with no datasets counts as connected. Any status outside the six listed below
        // also gives false.
        val iterator = accounts.dataset.iterator()
        var success = false
        if (iterator.hasNext()) {
            success = when (iterator.next().additionalStatus) {
                "CONSENT_REVOKED", "CONSENT_REQUIRED", "INCORRECT_CREDENTIALS",
                "CONSENT_EXPIRED","INCORRECT_OAUTH_TOKEN","NEW_AUTHENTICATION_REQUIRED"-> true
                else -> {
                    false
                }
            }
        }
        return success
    }

    /**
     * Sums balance.amount over every account. An empty list yields 0.0.
     */
    fun setAccountsBalance(accounts: List<Accounts>): Double {
        // Rounds the total to two decimals, for example 12.3456 becomes 1234.56, then 1235, then
        // 12.35. roundToLong clamps at the Long range, which is far beyond any realistic total.
        return (accounts.sumOf { it.balance.amount } * 100.0).roundToLong() / 100.0
    }
}
