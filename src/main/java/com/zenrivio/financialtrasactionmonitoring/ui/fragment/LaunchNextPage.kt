/*
 * Wraps the suspend page advance in a plain () -> Unit, so it can serve directly as a click
 * handler.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import androidx.compose.foundation.pager.PagerState
import com.zenrivio.financialtrasactionmonitoring.ui.viewModel.CarouselViewBottomSheetViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * All state is supplied by the caller, and the class only forwards it to scrollToNextPage.
 */
internal class LaunchNextPage(
    private val coroutineScope: CoroutineScope,
    private val state: PagerState,
    private val items: List<CarouselViewBottomSheetViewModel.Data>,
    private val goToNextScreen: () -> Unit
) : () -> Unit {
    override fun invoke() {
        // animateScrollToPage suspends, so the advance runs in a launched coroutine and invoke
        // returns at once.
        coroutineScope.launch {
            scrollToNextPage(state, items, goToNextScreen)
        }
    }
}
