/*
 * Keeps the Compose state for a transaction filter bottom sheet: whether the accounts and date
 * dropdowns are open, which bank accounts to offer, and whether the latest change came from
 * clear-all. Callers bind the accounts list and toggle each flag through the setters, while the UI
 * observes the MutableState fields directly. Separate methods publish the screen view and the
 * filter and clear-all click analytics.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.viewModel

import android.app.Application
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.financialtrasactionmonitoring.analytics.TransactionMonitoringActionAnalytics
import com.zenrivio.financialtrasactionmonitoring.analytics.TransactionMonitoringScreenAnalytics
import com.zenrivio.financialtrasactionmonitoring.data.Accounts
import javax.inject.Inject

class FilterTransactionsBottomSheetViewModel @Inject constructor(
    context: Application,
    mStateManager: AppStateManager,
) : AndroidViewModel(context) {

    // mStateManager object to get the value from appState
    var mStateManager = mStateManager

    var shouldShowAccountsDropDown = mutableStateOf(false)

    /**
     * Starts as an empty list until bindBankAccountsList is called.
     */
    var bankAccountsList: MutableState<List<Accounts>> = mutableStateOf(ArrayList())

    /**
     * Refers to the same MutableState as bankAccountsList, so a write through either name is seen
     * through both.
     */
    var bankAccountsListValue = bankAccountsList

    var shouldShowDateDropDown = mutableStateOf(false)

    var isFromClearAll = mutableStateOf(false)

    /**
     * Replaces the whole list with the given reference without copying it, so later mutation by
     * the caller would bypass state change notification.
     */
    fun bindBankAccountsList(accounts: List<Accounts>) {
        bankAccountsListValue.value = accounts
    }

    /**
     * With no argument, the default false closes the dropdown; the date and clear-all setters
     * below follow the same pattern.
     */
    fun setAccountsDropDownValue(value: Boolean = false) {
        shouldShowAccountsDropDown.value = value
    }

    fun setDateDropDownValue(value: Boolean = false) {
        shouldShowDateDropDown.value = value
    }

    fun setClearAll(value: Boolean = false) {
        isFromClearAll.value = value
    }

    /**
     * Passes the screen name through unchanged, with a fixed engagement category and transactions
     * screen type.
     */
    fun sendFTMFilterTransactionsScreenAnalytics(screenName: String) {
        TransactionMonitoringScreenAnalytics(
            category = "engagement",
            screenType = "transactions",
            screenName = screenName
        ).publish()
    }

    fun sendFilterActionAnalytics(actionLabel: String) {
        // Exact, case-sensitive match on the visible label: Last 30 days becomes last_30_days.
        // Last 90 days and any unrecognized or localized label fall through to last_90_days.
        val orderBy = when (actionLabel) {
            "Last 7 days" -> { "last_7_days" }
            "Last 30 days" -> { "last_30_days" }
            "Last 60 days" -> { "last_60_days" }
            else -> { "last_90_days" }
        }
        TransactionMonitoringActionAnalytics(
            eventId = "pps_ftm_factor_click",
            category = "engagement",
            category1 = "id_protection",
            hitScreenName = "ftm_transactions_filter_popup",
            result = "success",
            actionLabel = orderBy
        ).publish()
    }

    /**
     * Uses the same event id and hit screen as the filter action, with actionLabel clear_all and
     * labels 3 to 8 set to na.
     */
    fun sendClearAllClickActionAnalytics() {
        TransactionMonitoringActionAnalytics(
            label4 = "na",
            eventId = "pps_ftm_factor_click",
            category = "engagement",
            category1 = "id_protection",
            hitScreenName = "ftm_transactions_filter_popup",
            result = "success",
            label5 = "na",
            label6 = "na",
            label7 = "na",
            label8 = "na",
            label3 = "na",
            actionLabel = "clear_all"

        ).publish()
    }

}
