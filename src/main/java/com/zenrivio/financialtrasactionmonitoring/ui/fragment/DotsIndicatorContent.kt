/*
 * Hosts the dots indicator inside a ConstraintLayout scope, following the library's own pattern
 * for inline content. The scope is reset before drawing, and its helpers hash is compared
 * afterwards so the owner can re-measure when helpers change.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.android.mcafee.theme.ns_primary_color
import com.android.mcafee.theme.unselected_dot_color
import com.zenrivio.financialtrasactionmonitoring.ui.viewModel.CarouselViewBottomSheetViewModel

private class DotsIndicatorContent(
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val items: List<CarouselViewBottomSheetViewModel.Data>,
    private val state: PagerState,
    private val viewModel: CarouselViewBottomSheetViewModel
) {
    @Composable
    fun Content() {
        // Read the hash before reset so that any change made while drawing can be detected.
        val helpersHashCode = scope.helpersHashCode
        // Clears any helpers left over from the previous composition, so each pass starts from an
        // empty set.
        scope.reset()
        // The dot count comes from the item list, and the highlighted dot from the pager's current
        // page.
        DotsIndicator(
            items.size,
            state.currentPage,
            ns_primary_color,
            unselected_dot_color,
            viewModel
        )
        // A changed hash means this pass added different helpers, so the callback lets the layout
        // recompute its constraints.
        if (scope.helpersHashCode != helpersHashCode) {
            onHelpersChanged()
        }
    }
}
