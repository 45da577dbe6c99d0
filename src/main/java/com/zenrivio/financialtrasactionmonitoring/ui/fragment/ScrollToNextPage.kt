/*
 * Advances the carousel by one page, or hands off to the next screen once the last page is
 * showing.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import androidx.compose.foundation.pager.PagerState
import com.zenrivio.financialtrasactionmonitoring.ui.viewModel.CarouselViewBottomSheetViewModel

internal suspend fun scrollToNextPage(
    state: PagerState,
    items: List<CarouselViewBottomSheetViewModel.Data>,
    goToNextScreen: () -> Unit
) {
    // With three items, page 2 calls goToNextScreen, while page 0 animates to page 1.
    if (state.currentPage == items.size - 1) goToNextScreen()
    else state.animateScrollToPage(state.currentPage + 1)
}
