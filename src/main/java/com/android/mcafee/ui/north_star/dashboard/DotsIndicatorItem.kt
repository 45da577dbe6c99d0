package com.android.mcafee.ui.north_star.dashboard

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.remember
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * One item of the lazy dots row: a dot canvas, followed by a gap unless it is the last dot.
 */
internal class DotsIndicatorItem(
    private val selectedIndex: Int,
    private val changed: Int,
    private val totalDots: Int
) : Function4<LazyItemScope, Int, Composer?, Int, Unit> {
    /**
     * Recomposes when the index or other inputs change; the index bits are filled in from the
     * composer when the caller did not provide them.
     */
    @Composable
    override operator fun invoke(itemScope: LazyItemScope, index: Int, composer: Composer?, changedFlags: Int) {
        var mask = changedFlags
        // When the index state bits are unset, it records whether the index changed (0x20) or
        // stayed the same (0x10).
        if (mask and 112 == 0) {
            mask = mask or if (composer!!.changed(index)) 0x20 else 0x10
        }
        // Skips only when the masked flags show everything unchanged and the composer allows
        // skipping.
        if (mask and 721 != 144 || !composer!!.skipping) {
            // Trace markers are emitted only while a composition trace is running.
            if (isTraceInProgress()) {
                traceEventStart(
                    -2025273149,
                    mask,
                    -1,
                    "com.android.mcafee.ui.north_star.dashboard.DotsIndicator.<anonymous>.<anonymous>.<anonymous> (DiscoverMoreCompose.kt:303)"
                )
            }
            // The selected dot is drawn larger than the others.
            val drawer = remember(index, selectedIndex) {
                // Kept across recompositions until the index or the selected index changes, so
                // Canvas gets the same draw lambda.
                DotIndicatorDrawer(
                    index = index,
                    selectedIndex = selectedIndex
                )
            }
            // The selected dot's cell is 10dp and the others are 6dp, so the circle drawn inside
            // scales with it.
            Canvas(
                modifier = Modifier.size(if (index == selectedIndex) 10.dp else 6.dp),
                onDraw = drawer
            )
            // No gap after the last dot, so the row does not end with trailing space; totalDots of
            // zero or less adds a gap after every dot.
            if (index != totalDots - 1) {
                Spacer(modifier = Modifier.padding(horizontal = 10.dp))
            }
            // Closes the trace section opened above.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Nothing changed, so the previous output of this item is reused.
            composer.skipToGroupEnd()
        }
    }
}
