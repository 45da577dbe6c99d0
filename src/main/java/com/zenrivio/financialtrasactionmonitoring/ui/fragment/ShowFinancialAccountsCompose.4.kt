package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import androidx.compose.runtime.MutableState
import com.zenrivio.android.debug.McLog
import com.zenrivio.financialtrasactionmonitoring.data.FtmProviderIconResponse
import com.zenrivio.financialtrasactionmonitoring.ui.viewModel.TransactionMonitoringDashboardViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * These readers only return state.value; callers read Compose state through them instead of
 * directly.
 */
private fun readString(
    state: MutableState<String?>
): String? = state.value

private fun readBoolean(
    state: MutableState<Boolean>
): Boolean = state.value

private fun writeBoolean(
    state: MutableState<Boolean>,
    value: Boolean
) {
    state.value = value
}

private fun readProviderIcons(
    state: MutableState<List<FtmProviderIconResponse>>
): List<FtmProviderIconResponse> = state.value

private fun readInt(
    state: MutableState<Int>
): Int = state.value

private fun readText(
    state: MutableState<String>
): String = state.value

// Marks the dashboard as refreshing, then refreshes the view model's data.
private fun startRefresh(
    coroutineScope: CoroutineScope,
    transactionMonitoringDashboardViewModel: TransactionMonitoringDashboardViewModel,
    refreshingStatus: MutableState<Boolean>
): Job = coroutineScope.launch {
    // Set before the refresh call so the flag already reads true while refresh() runs; nothing in
    // this function sets it back to false.
    writeBoolean(refreshingStatus, true)
    transactionMonitoringDashboardViewModel.refresh()
    // Logs after refresh() returns, so the value shown is whatever refresh() or its observers left
    // in refreshingStatus, not necessarily true.
    McLog.d(
        "refreshing_status",
        "refreshing is: + ${readBoolean(refreshingStatus)}"
    )
}
