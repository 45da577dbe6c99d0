/*
 * Draws one dot of a page indicator for a lazy-list item, given that item's index. The dot at
 * selectedIndex is larger and uses selectedColor, and every other dot uses unSelectedColor. A
 * spacer follows every dot except the last, so gaps appear only between dots.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import com.zenrivio.financialtrasactionmonitoring.ui.R

internal class DotsIndicatorItem(  private val selectedIndex: Int,
                                private val selectedColor: Color,
                                private val unSelectedColor: Color,
                                private val totalDots: Int) :
    @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // The selected dot is 10dp and the others are 6dp. Each corner radius equals the dot's
        // size, which is at least half the side, so every dot draws as a circle.
        if (index == selectedIndex) {
            Box(
                modifier = Modifier
                    .size(10.dp)
                    .background(color = selectedColor, shape = RoundedCornerShape(10.dp))
            )
        } else {
            Box(
                modifier = Modifier
                    .size(6.dp)
                    .background(color = unSelectedColor, shape = RoundedCornerShape(6.dp))
            )
        }

        // With totalDots 4, spacers follow indices 0, 1 and 2 only. Horizontal padding of 8dp on
        // both sides of an empty Spacer gives it a width of 16dp.
        if (index != totalDots - 1) {
            Spacer(
                modifier = Modifier.padding(
                    horizontal = dimensionResource(id = R.dimen.dimen_8dp)
                )
            )
        }
    }
}
