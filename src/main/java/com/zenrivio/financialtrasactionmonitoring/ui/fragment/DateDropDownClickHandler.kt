/*
 * Handles a click on a date drop-down entry. Each call first marks this handler's index as
 * selected, then toggles between two looks. The expanded look has an up arrow, the primary card
 * colour and the select-date prompt. The collapsed look has a down arrow, the gray colour and the
 * chosen option's text. incomingArrow is shared with the caller and decides which branch runs, so
 * it must be updated together with dropDownArrowIcon.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import android.content.res.Resources
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import com.android.mcafee.theme.ns_gray_600_color
import com.android.mcafee.theme.ns_primary_color
import com.zenrivio.financialtrasactionmonitoring.ui.R
import com.zenrivio.financialtrasactionmonitoring.ui.viewModel.FilterTransactionsBottomSheetViewModel
import kotlin.jvm.internal.Ref

class DateDropDownClickHandler(
    private val index: Int,
    private val incomingArrow: Ref.IntRef,
    private val dropDownArrowIcon: MutableState<Int>,
    private val viewModel: FilterTransactionsBottomSheetViewModel,
    private val dateText: MutableState<String>,
    private val radioOptions: ArrayList<String>,
    private val resources: Resources,
    private val selectedIndexState: MutableState<Int>,
    private val cardColorState: MutableState<Color>
) : () -> Unit {
    override fun invoke() {
        // Both outcomes of the condition give index, so selectedIndexState always equals this
        // handler's index after this line.
        selectedIndexState.value = if (selectedIndexState.value == index) selectedIndexState.value else index
        if (incomingArrow.element == R.drawable.ic_expand_arrow_up) {
            dropDownArrowIcon.value = R.drawable.ic_keyboard_arrow_down
            incomingArrow.element = R.drawable.ic_keyboard_arrow_down
            cardColorState.value = ns_gray_600_color
            viewModel.shouldShowDateDropDown.value = false
            // index must be a valid position in radioOptions; with options of size 3, index 2
            // shows the third option and index 3 would throw.
            dateText.value = radioOptions[selectedIndexState.value]
        } else {
            dropDownArrowIcon.value = R.drawable.ic_expand_arrow_up
            incomingArrow.element = R.drawable.ic_expand_arrow_up
            cardColorState.value = ns_primary_color
            viewModel.shouldShowDateDropDown.value = true
            dateText.value = resources.getString(R.string.select_date)
        }
        // Runs after either branch, so shouldShowDateDropDown is false when invoke returns, even
        // after the expanding branch set it to true.
        viewModel.shouldShowDateDropDown.value = false
    }
}
