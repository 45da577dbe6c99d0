package com.android.mcafee.activation.subscription

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import com.android.mcafee.activation.registration.OnBoardingCreateAccountAuth0ViewModel

/**
 * Column holding a single row of the subscription deconfliction list.
 *
 * @param item DeconflictionData shown in the row
 * @param onOptionSelected callback for radio button select function
 * @param selectedOption index of the selected product
 */
@Composable
fun ComposeSubscriptionListItem(
    index: Int,
    item: OnBoardingCreateAccountAuth0ViewModel.DeconflictionData,
    textColor: MutableState<Int>,
    onOptionSelected: (Int) -> Unit,
    selectedOption: Int
) {
    // The testTag only becomes visible to UI automation as a resource ID because the semantics
    // block enables testTagsAsResourceId.
    Column(
        modifier = Modifier
            .testTag("{subscriptionDeConfliction}_list_parent_column")
            .semantics(properties = ComposeSubscriptionList2_1_4_1),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // All row state is passed straight through; the selected row is decided by comparing index
        // against selectedOption.
        ComposeItemRow(index, item, textColor, onOptionSelected, selectedOption)
    }
}
