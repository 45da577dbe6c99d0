package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import android.os.Bundle
import com.zenrivio.financialtrasactionmonitoring.data.Accounts
import com.zenrivio.financialtrasactionmonitoring.data.Transactions

/**
 * Handler to process the result of a remediation of a suspicious transaction.
 * On success it marks the transaction as read, invokes
 * [TransactionMonitoringDashboardFragment#navigateToTransactionDetails] and lowers the
 * suspicious counts. The failure result is passed to
 * [TransactionMonitoringDashboardFragment#viewModel]'s
 * [TransactionMonitoringDashboardViewModel#transactionsApiResponse].
 * */
internal class RemediationResultHandler(
        private val transactions: Transactions,
        private val fragment: TransactionMonitoringDashboardFragment,
        private val account: Accounts
) : (Bundle) -> Unit {

    /**
     * Process the result of a remediation of a suspicious transaction.
     * @param result status data pertaining to the transaction remediation action performed.
     * */
    override fun invoke(result: Bundle) {
        handleRemediationResult(result)
    }

    /**
     * Process the result of a remediation of a suspicious transaction. On success it
     * invokes [TransactionMonitoringDashboardFragment#navigateToTransactionDetails].
     * The failure result is notified to [TransactionMonitoringDashboardFragment#viewModel]'s
     * [TransactionMonitoringDashboardViewModel#transactionsApiResponse].
     * @param result status data pertaining to the transaction remediation action performed.
     * */
    private fun handleRemediationResult(result: Bundle) {
        // A missing status falls back to an empty string, so anything other than exactly "SUCCESS"
        // counts as failure.
        val isRemediationSuccess = result.getString(
            "status",
            ""
        ).equals("SUCCESS")
        if (isRemediationSuccess) {
            // Marked read before navigating so the details screen receives the updated status.
            transactions.remediationStatus = "read"
            fragment.hideProgress()
            fragment.navigateToTransactionDetails(transactions, account)
            var suspiciousCount = fragment.viewModel.suspiciousCountValue.value
            // Parses the current count as an integer; for example "3" becomes "2". A non-numeric
            // value makes valueOf throw NumberFormatException.
            suspiciousCount = (Integer.valueOf(suspiciousCount) - 1).toString()
            fragment.viewModel.suspiciousCountValue.value = suspiciousCount

            val sortedTransactionMap = fragment.viewModel.sortedSummaryTransactionMap.value
            // Every grouped list is scanned, so each entry whose id matches lowers the summary
            // count by one and is marked read.
            for ((_, listOfTransactions) in sortedTransactionMap.entries) {
                for (item in listOfTransactions) {
                    if (item.id == transactions.id) {
                        var suspiciousCount =
                            fragment.viewModel.summarySuspiciousCountValue.value
                        suspiciousCount = (Integer.valueOf(suspiciousCount) - 1).toString()
                        fragment.viewModel.summarySuspiciousCountValue.value = suspiciousCount
                        item.remediationStatus = "read"
                    }
                }
            }
        } else {
            fragment.hideProgress()
            // Progress is hidden on both paths; on failure the view model only records the failure
            // string.
            fragment.viewModel.transactionsApiResponseValue.value = "FAILURE"
        }
    }

}
