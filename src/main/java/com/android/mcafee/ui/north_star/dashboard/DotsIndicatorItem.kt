/*
 * Renders one dot of a lazy row's page indicator: a canvas sized 10dp for the selected index and
 * 6dp otherwise, followed by a gap unless it is the last dot.
 */
package com.android.mcafee.ui.north_star.dashboard

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class DotsIndicatorItem(
    private val selectedIndex: Int,
    private val changed: Int,
    private val totalDots: Int
) {
    /**
     * Draws the dot of the given index, larger when it is the selected one.
     */
    @Composable
    operator fun invoke(itemScope: LazyItemScope, index: Int) {
        // Keyed on both indices, so a new drawer is created only when the dot's index or the
        // selection changes.
        val drawer = remember(index, selectedIndex) {
            DotIndicatorDrawer(
                index = index,
                selectedIndex = selectedIndex
            )
        }
        Canvas(
            modifier = Modifier.size(if (index == selectedIndex) 10.dp else 6.dp),
            onDraw = drawer
        )
        // An empty spacer with 10dp padding on each side gives a 20dp gap. With three dots, gaps
        // follow indices 0 and 1 only.
        if (index != totalDots - 1) {
            Spacer(modifier = Modifier.padding(horizontal = 10.dp))
        }
    }
}
