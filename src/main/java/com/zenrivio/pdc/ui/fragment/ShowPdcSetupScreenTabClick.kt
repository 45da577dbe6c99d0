/*
 * Tab click handler that marks the tab selected, tells the listener, then animates the pager to
 * the same page in a launched coroutine.
 */
package com.zenrivio.pdc.ui.fragment

import androidx.compose.runtime.MutableState
import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.google.accompanist.pager.ExperimentalPagerApi

/**
 * Click listener for tabs
 *
 */
@OptIn(ExperimentalPagerApi::class)
class ShowPdcSetupScreenTabClick(
    private val index: Int,
    private val clickListener: PDCProfileClickListener,
    private val coroutineScope: CoroutineScope,
    private val selectedTabIndex: MutableState<Int>,
    private val pagerState: PagerState
) : () -> Unit {
    override fun invoke() {
        // Set first so the selected tab changes before the pager animation finishes.
        selectedTabIndex.value = index
        clickListener.onTabClick(index)
        coroutineScope.launch {
            animatePagerToIndex(pagerState, index)
        }
    }

}
