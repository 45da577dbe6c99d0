/*
 * Draws one dot of a page indicator inside a lazy list, making the dot at selectedIndex larger and
 * in selectedColor and the rest smaller and in unSelectedColor, with a spacer after every dot but
 * the last. Each call also pushes the card value to the view model, so it is set again for every
 * dot composed.
 */
package com.zenrivio.creditmonitoring.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp

import com.zenrivio.creditmonitoring.ui.R
import com.zenrivio.creditmonitoring.ui.viewmodel.CreditMonitoringLearnMoreViewModel

class DotsIndicatorItemLambda(private val selectedIndex: Int, private val totalDots: Int, private val viewModel: CreditMonitoringLearnMoreViewModel,private val selectedColor: Color, private val unSelectedColor: Color) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The card value is cleared only while the last dot is selected
        if (selectedIndex == totalDots-1){
            viewModel.setCardValue(false)
        }else{
            viewModel.setCardValue(true)
        }
        // With totalDots 3 and selectedIndex 1, index 1 gets the 10dp dot and indexes 0 and 2 get
        // 6dp dots.
        if (index == selectedIndex) {
            Box(
                modifier = Modifier
                    .size(10.dp)
                    .background(selectedColor, RoundedCornerShape(10.dp))
            )
        } else {
           Box(
               modifier = Modifier
                    .size(6.dp)
                    .background(unSelectedColor, RoundedCornerShape(6.dp))
            )
        }
        // Skipping the spacer after index totalDots-1 keeps padding off the row's trailing end.
        if(index != totalDots-1)
            Spacer(modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.dimen_8dp)))
    }

}
