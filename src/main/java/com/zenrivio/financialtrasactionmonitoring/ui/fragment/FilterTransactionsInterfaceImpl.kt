/*
 * Callback that receives the chosen accounts and date range when filters are applied.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

interface FilterTransactionsInterfaceImpl {
    fun onApplyButtonClick(accountIds: ArrayList<String>, accountNames: ArrayList<String>, selectedDateRange: String, selectedDateIndex: Int)
}
