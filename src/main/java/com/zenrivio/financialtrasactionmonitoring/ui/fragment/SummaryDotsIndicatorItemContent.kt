/*
 * Draws one dot of a page indicator inside a lazy list item. The dot at selectedIndex is a larger
 * circle in selectedColor, and every other dot is a smaller circle in unSelectedColor. A spacer
 * follows each dot except the last, so gaps appear only between dots.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import androidx.compose.foundation.background
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import com.zenrivio.financialtrasactionmonitoring.ui.R
import kotlin.jvm.internal.Lambda

/**
 * Each instance is built once with the selection state and then invoked per index.
 */
internal class SummaryDotsIndicatorItemContent(
    private val selectedIndex: Int,
    private val selectedColor: Color,
    private val unSelectedColor: Color,
    private val totalDots: Int
) : Lambda<Unit>(4) {
    @Composable
    operator fun invoke(dotsIndicator: LazyItemScope, index: Int) {
        // A corner radius equal to the box size is clamped to half the side, so the square box
        // renders as a circle.
        if (index == selectedIndex) {
            val normalDotSize = 10.dp
            Box(
                modifier = Modifier
                    .size(normalDotSize)
                    .background(selectedColor, RoundedCornerShape(normalDotSize))
            )
        } else {
            val smallDotSize = 6.dp
            Box(modifier = Modifier
                .size(smallDotSize)
                .background(unSelectedColor, RoundedCornerShape(smallDotSize)))
        }

        // totalDots - 1 is the last index. With totalDots = 3, indexes 0 and 1 get a spacer twice
        // the dimen_8dp padding wide, and index 2 gets none.
        if (index != totalDots - 1) {
            Spacer(
                modifier = Modifier.padding(horizontal = dimensionResource(id = R.dimen.dimen_8dp))
            )
        }
    }
}
