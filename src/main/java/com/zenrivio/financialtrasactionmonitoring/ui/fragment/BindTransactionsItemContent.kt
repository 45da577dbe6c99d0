/*
 * Draws one day's group of transactions in a lazy list. When the item at lastIndex is composed, it
 * also asks for the next page of transactions. The view model formats the group's date, which is
 * shown as a header, and PopulateTransactionItems draws each transaction.
 * previousTransactionItemIndex and totalTransactionsCount are Ref holders, so their values outlive
 * a single call and are shared with every item built from the same holders.
 * previousTransactionItemIndex records which index has already started a fetch.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import android.content.res.Resources
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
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
import com.zenrivio.financialtrasactionmonitoring.ui.R
import com.zenrivio.financialtrasactionmonitoring.ui.viewModel.TransactionMonitoringDashboardViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Holds what one list item needs. The two Ref.IntRef fields are mutable holders, so a write here
 * is seen by anything holding the same reference.
 */
internal class BindTransactionsItemContent(
    private val items: List<*>,
    private val scrollState: LazyListState,
    private val lastIndex: Int,
    private val previousTransactionItemIndex: Ref.IntRef,
    private val totalTransactionsCount: Ref.IntRef,
    private val viewModel: TransactionMonitoringDashboardViewModel,
    private val screenName: String,
    private val resources: Resources,
    private val accountsList: List<*>,
    private val transactionDashboardInterfaceImpl: TransactionDashboardInterfaceImpl,
    private val testEntries: List<*>,
    private val scope: CoroutineScope,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Each entry must be an FTMDataModel; any other type throws ClassCastException.
        val transactionItems = items[index] as TransactionMonitoringDashboardViewModel.FTMDataModel
        // Captures the first visible index at composition, so the delayed log reads this value
        // rather than the position after the delay.
        val firstVisibleItemIndex = Ref.IntRef().apply { element = scrollState.firstVisibleItemIndex }
        // Example: with lastIndex 9, composing index 9 while previousTransactionItemIndex holds 4
        // starts a fetch. Recomposing index 9 afterwards does not, because the holder now reads 9.
        if (lastIndex == index && previousTransactionItemIndex.element != index) {
            // Last item reached: fetch the next page after a short delay, then scroll back to this item
            if (totalTransactionsCount.element > 20) ShowProgressBar()
            // Set before launching, so recompositions within the delay do not start another fetch.
            previousTransactionItemIndex.element = index
            // Runs in the screen's scope, so the delayed fetch still runs if this item leaves the
            // screen.
            this.scope.launch {
                // Waits two seconds before fetching; if the scope is cancelled during the wait,
                // the fetch is skipped.
                delay(2000L)
                McLog.d("PageNation", "firstVisibleItemIndex ${firstVisibleItemIndex.element}  And previousTransactionItemIndex ${previousTransactionItemIndex.element}")
                McLog.d("PageNation", "fetchMoreTransactionsList_called $index")
                // Passes the triggering index and the current testEntries count to the fetch.
                transactionDashboardInterfaceImpl.fetchMoreTransactionsList(index, testEntries.size)
                // Launched as a separate coroutine, so the outer job does not wait for the scroll
                // animation.
                this@BindTransactionsItemContent.scope.launch {
                    McLog.d("PageNation", "animateScrollToItem ${previousTransactionItemIndex.element}")
                    // Reads the holder when this runs, with zero offset. That is the triggering
                    // index unless a later trigger changed the holder in the meantime.
                    scrollState.animateScrollToItem(previousTransactionItemIndex.element, 0)
                }
            }
        }
        // The last day's group is drawn too, whether or not it asks for the next page.
        val transDate = viewModel.setTransactionDate(transactionItems.transactionDate)
        Text(
            text = transDate,
            modifier = Modifier.testTag("${screenName}_date").semantics { testTagsAsResourceId = true },
            color = ns_gray_700_color,
            fontSize = dimensionResource(R.dimen.dashboard_textSize_12sp).value.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = poppinsFontFamily,
        )
        // Draws the group's transactions in list order below the date header.
        transactionItems.transactionsList.forEach { transaction ->
            PopulateTransactionItems(
                resources, transaction, screenName, accountsList, transactionDashboardInterfaceImpl, viewModel
            )
        }
    }
}
