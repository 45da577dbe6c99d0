/*
 * Draws one date group of a paged transaction list, as the composable lambda a lazy list calls
 * with its item scope and the item's index into items. A normal item shows a formatted date
 * header, then one row per transaction in the group. When the last index is reached and there are
 * more than twenty transactions, the item shows only a progress bar. It also starts the next page
 * fetch on the shared scope and then scrolls back to that index. previousTransactionItemIndex and
 * totalTransactionsCount are IntRefs shared with the caller, so writes on either side are seen by
 * the other.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import android.content.res.Resources
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.android.mcafee.theme.ns_gray_700_color
import com.android.mcafee.theme.poppinsFontFamily
import com.zenrivio.android.debug.McLog
import com.zenrivio.financialtrasactionmonitoring.data.Accounts
import com.zenrivio.financialtrasactionmonitoring.ui.R
import com.zenrivio.financialtrasactionmonitoring.ui.viewModel.TransactionMonitoringDashboardViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

@OptIn(ExperimentalComposeUiApi::class)
internal class TransactionItemContent (
    private val items: List<TransactionMonitoringDashboardViewModel.FTMDataModel>,
    private val scrollState: LazyListState,
    private val lastIndex: Int,
    private val previousTransactionItemIndex: Ref.IntRef,
    private val totalTransactionsCount: Ref.IntRef,
    private val viewModel: TransactionMonitoringDashboardViewModel,
    private val screenName: String,
    private val resources: Resources,
    private val accountsList: List<Accounts>,
    private val transactionDashboardInterfaceImpl: TransactionDashboardInterfaceImpl,
    private val testEntries: List<TransactionMonitoringDashboardViewModel.FTMDataModel>,
    private val scope: CoroutineScope
): @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        lazyScope: LazyItemScope,
        index: Int
    ) {
        // index must lie within items, or this lookup throws.
        val transactionItem = items[index]
        // Read once while composing, so the delayed log shows the position at that moment, not two
        // seconds later.
        var firstVisibleItemIndex = 0
        firstVisibleItemIndex =  scrollState.firstVisibleItemIndex
        // Last item reached: load the next page after a short delay, then scroll back to it
        if(lastIndex == index && previousTransactionItemIndex.element != index
            && totalTransactionsCount.element > 20) {
            if(totalTransactionsCount.element > 20) {
                ShowProgressBar()
            }
            // Set before launching, so recompositions within the delay do not start another fetch.
            previousTransactionItemIndex.element = index
            // Runs in the screen's scope, so the delayed fetch still runs if this item leaves the
            // screen.
            scope.launch {
                delay(2*1000)
                McLog.d("PageNation", "firstVisibleItemIndex ${firstVisibleItemIndex} "
                        + " And previousTransactionItemIndex ${previousTransactionItemIndex.element}")
                McLog.d("PageNation", "fetchMoreTransactionsList_called ${index}")
                // For example, with lastIndex 29, a total of 45 and a stored index of 10, item 29
                // shows the spinner, stores 29, and after two seconds asks for more from index 29,
                // passing the size of testEntries.
                transactionDashboardInterfaceImpl.fetchMoreTransactionsList(index, testEntries.size)
                scope.launch {
                    McLog.d("PageNation", "animateScrollToItem ${previousTransactionItemIndex.element}")
                    // The ref is read when the scroll starts, so a later page trigger that changed
                    // it would move this scroll to the new index.
                    scrollState.animateScrollToItem(previousTransactionItemIndex.element)
                }
            }
            // Returning here skips the date header and rows, so the last group's contents are not
            // drawn while it triggers loading.
            return
        }
        Text(
            text = viewModel.setTransactionDate(transactionItem.transactionDate),
            modifier = Modifier.testTag(screenName + "_date").semantics {
                // Lets UI tests find the date header by its screen-prefixed tag as a resource id.
                testTagsAsResourceId = true
            },
            color = ns_gray_700_color,
            fontSize = dimensionResource(id = R.dimen.dashboard_textSize_12sp).value.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = poppinsFontFamily,
        )
        // Draws one row per transaction in the group, in list order, and passes each row the same
        // accounts and callbacks.
        for (i in transactionItem.transactionsList) {
            PopulateTransactionItems(resources, i, screenName, accountsList, transactionDashboardInterfaceImpl, viewModel)
        }
    }
}
