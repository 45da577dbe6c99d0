/*
 * Suspends while the pager animates to the given page, so callers must run it in a coroutine.
 */
package com.zenrivio.pdc.ui.fragment

import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.ExperimentalPagerApi

/**
 * animation to the specific page
 */
@OptIn(ExperimentalPagerApi::class)
internal suspend fun animatePagerToIndex(
    pagerState: PagerState,
    index: Int
) {
    pagerState.animateScrollToPage(index)
}
