/*
 * Turns a tap on a summary card into a navigation choice. invoke looks up the card shown at
 * currentPage and compares its flowType string with FlowType names. For some matches it reports
 * analytics through the view model. It then writes a route key into the shared flowType state,
 * which composables that observe it read.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import androidx.compose.runtime.MutableState
import com.zenrivio.financialtrasactionmonitoring.ui.viewModel.TransactionMonitoringDashboardViewModel
import com.zenrivio.financialtrasactionmonitoring.utils.FlowType

internal class FinancialSummaryCardClickAction(
    private val cardItems: List<TransactionMonitoringDashboardViewModel.FinancialSummaryData>,
    private val currentPage: Int,
    private val viewModel: TransactionMonitoringDashboardViewModel,
    private val flowType: MutableState<String>
) : Function0<Unit> {
    override fun invoke() {
        // currentPage must be a valid index into cardItems or this throws; a flowType that matches
        // no branch leaves the state untouched.
        val selectedFlowType = cardItems[currentPage].flowType
        if (selectedFlowType == FlowType.SUSPICIOUS_TRANSACTIONS_FOUND.name) {
            viewModel.sendSummaryCardClickActionAnalytics(cardItems[currentPage].flowType)
            flowType.value = "transactions"
        } else if (selectedFlowType == FlowType.NO_SUSPICIOUS_TRANSACTIONS.name) {
            // This branch alone skips the analytics call before routing to settings.
            flowType.value = "settings"
        } else if (selectedFlowType == FlowType.NEW_ACCOUNTS_FOUND.name) {
            viewModel.sendSummaryCardClickActionAnalytics(cardItems[currentPage].flowType)
            flowType.value = "new_accounts"
        } else if (selectedFlowType == FlowType.DISCONNECTED_ACCOUNTS_FOUND.name) {
            viewModel.sendSummaryCardClickActionAnalytics(cardItems[currentPage].flowType)
            flowType.value = "accounts"
        }
    }
}
