/*
 * Renders one cell of a lazy grid, chosen by its index. The first two indices draw fixed heading
 * and description text, and every later index draws a bordered card whose body ComposeItemRow
 * supplies. All cards share the textColor state, and a card's border turns blue when that state
 * equals its own index. Each tagged element pairs a testTag with a semantics block that turns on
 * testTagsAsResourceId.
 */
package com.android.mcafee.activation.subscription

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.android.mcafee.activation.R
import com.android.mcafee.activation.registration.OnBoardingCreateAccountAuth0ViewModel
import com.android.mcafee.theme.poppinsFontFamily

/**
 * Content of one cell in the subscription list grid: the title at index 0,
 * the description at index 1 and a selectable subscription card otherwise.
 */
class SubscriptionGridItemContent(
    private val items: List<OnBoardingCreateAccountAuth0ViewModel.DeconflictionData>,
    private val textColor: MutableState<Int>,
    private val subscriptionCount: Int,
    private val onOptionSelected: (Int) -> Unit,
    private val selectedOption: Int
) {
    /**
     * Because this is an operator invoke, a grid's item lambda can call the instance directly with
     * its scope and cell index. The card branch reads textColor.value, so a change to that state
     * recomposes the cards.
     */
    @Composable
    operator fun invoke(scope: LazyGridItemScope, i: Int) {
        // This lookup runs before the branch, so even the two header indices must exist in items.
        // An index at or past items.size throws IndexOutOfBoundsException.
        val item = items[i]
        // For example, i = 0 draws the title, i = 1 the description, and i = 2 the first
        // subscription card.
        when (i) {
            0 -> {
                Column(Modifier.background(Color.White)) {
                    // The braces in the tag string are literal characters, not Kotlin
                    // interpolation. The semantics block makes this tag visible as a resource id.
                    Text(
                        text = stringResource(id = R.string.choose_your_subscription_title),
                        modifier = Modifier
                            .padding(
                                start = dimensionResource(id = R.dimen.dimen_12dp),
                                top = dimensionResource(id = R.dimen.dimen_16dp),
                                end = dimensionResource(id = R.dimen.dimen_12dp)
                            )
                            .testTag("{subscriptionDeConfliction}_tv_title")
                            .semantics(properties = ComposeTitleAndDescTestTag),
                        color = Color(0xFF383434),
                        fontSize = dimensionResource(id = R.dimen.dashboard_textSize_28sp).value.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = poppinsFontFamily
                    )
                }
            }

            1 -> {
                Column(Modifier.background(Color.White)) {
                    // subscriptionCount is passed as the format argument of the description string
                    // resource, so a count of 3 is substituted into the text.
                    Text(
                        text = stringResource(
                            id = R.string.choose_your_subscription_descritpion,
                            subscriptionCount
                        ),
                        modifier = Modifier
                            .padding(
                                start = dimensionResource(id = R.dimen.dimen_12dp),
                                top = dimensionResource(id = R.dimen.dimen_8dp),
                                end = dimensionResource(id = R.dimen.dimen_12dp),
                                bottom = dimensionResource(id = R.dimen.dimen_16dp)
                            )
                            .testTag("{subscriptionDeConfliction}_tv_description")
                            .semantics(properties = ComposeTitleAndDescTestTag),
                        color = Color(0xFF454545),
                        fontSize = dimensionResource(id = R.dimen.dashboard_textSize_16sp).value.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = poppinsFontFamily
                    )
                }
            }

            else -> {
                // Modifiers apply in order: background, then padding, then border, so the border
                // is drawn inside the padded area. The border colour compares textColor.value with
                // the grid index, so the state stores an index rather than a colour. With
                // textColor.value = 3, only the card at index 3 gets the blue border and every
                // other card gets the gray one.
                Card(
                    modifier = Modifier
                        .background(Color.White)
                        .padding(
                            start = dimensionResource(id = R.dimen.dimen_12dp),
                            top = dimensionResource(id = R.dimen.dimen_6dp),
                            end = dimensionResource(id = R.dimen.dimen_12dp),
                            bottom = dimensionResource(id = R.dimen.dimen_6dp)
                        )
                        .border(
                            width = dimensionResource(id = R.dimen.dimen_1dp),
                            color = if (textColor.value == i) Color(0xFF4258FF)
                            else Color(0xFFDBDBDB),
                            shape = RoundedCornerShape(dimensionResource(id = R.dimen.dimen_12dp))
                        )
                        .testTag("{subscriptionDeConfliction}_list_parent_column")
                        .semantics(properties = SubscriptionComposeTestTag),
                    shape = RoundedCornerShape(dimensionResource(id = R.dimen.dimen_12dp)),
                    elevation = dimensionResource(id = R.dimen.dimen_1dp)
                ) {
                    // The card body gets the raw grid index, which starts at 2 for cards, along
                    // with the shared state, the selection callback and selectedOption.
                    ComposeItemRow(i, item, textColor, onOptionSelected, selectedOption)
                }
            }
        }
    }
}
