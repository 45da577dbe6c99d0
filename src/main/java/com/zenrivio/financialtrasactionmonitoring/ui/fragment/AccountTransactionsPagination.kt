/*
 * Loads the next page of transactions for a lazy list: after a fixed pause it records the item
 * index that triggered loading, asks the interface for more entries, then scrolls back to the
 * first visible item.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import androidx.compose.foundation.lazy.LazyListState

import com.zenrivio.android.debug.McLog
import com.zenrivio.financialtrasactionmonitoring.ui.viewModel.TransactionMonitoringDashboardViewModel

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun loadMoreTransactions (previousTransactionItemIndex : Ref.IntRef,
                            transactionItemIndex: Int,
                            firstVisibleItemIndex: Int,
                            accountDetailsInterfaceImpl: AccountDetailsInterfaceImpl,
                            transactionListEntries: List<TransactionMonitoringDashboardViewModel.FTMDataModel>,
                            scope : CoroutineScope,
                            accountScrollState : LazyListState){
    // Waits 2000 ms first; if the calling coroutine is cancelled during this wait, neither the
    // index update nor the fetch happens.
    delay(2000)
    // Written through the `IntRef` so the caller sees the new index after this returns.
    previousTransactionItemIndex.element = transactionItemIndex
    McLog.d("PageNation","firstVisibleItemIndex "+firstVisibleItemIndex+"  And previousTransactionItemIndex "+previousTransactionItemIndex.element)
    McLog.d("PageNation","fetchMoreTransactionsList_called "+transactionItemIndex)
    // Passes the triggering index and the current number of loaded entries.
    accountDetailsInterfaceImpl.fetchMoreTransactionsList(transactionItemIndex,transactionListEntries.size)
    // The scroll runs in `scope`, so this function returns without waiting for the animation to
    // finish.
    scope.launch {
        McLog.d("PageNation","animateScrollToItem "+firstVisibleItemIndex)
        accountScrollState.animateScrollToItem(firstVisibleItemIndex)
    }
}
