/*
 * Renders one page of a paged financial summary card from the item at `currentPage` in
 * `cardItems`: an icon, a title, a description and, when that item asks for it, a clickable arrow.
 * The constructor captures the list, page index, screen name, view model and shared `flowType`
 * state, and the composable `invoke()` reads them on every recomposition. A tap on the arrow
 * passes the same list, index, view model and state into a new `FinancialSummaryCardClickAction`,
 * which is invoked at once. Both texts get a test tag built from `screenName` and expose test tags
 * as resource ids.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.android.mcafee.theme.ns_gray_900_color
import com.android.mcafee.theme.openSansFontFamily
import com.zenrivio.financialtrasactionmonitoring.ui.R
import com.zenrivio.financialtrasactionmonitoring.ui.viewModel.TransactionMonitoringDashboardViewModel

/**
 *  This class defines the UI elements of financial card
 */
class FinancialSummaryCardContent(private val cardItems: List<TransactionMonitoringDashboardViewModel.FinancialSummaryData>, private val currentPage: Int, private val screenName : String,private val viewModel: TransactionMonitoringDashboardViewModel,private val flowType: MutableState<String>) {

    /**
     * UI elements of financial cards
     */
    @Composable
    operator fun invoke() {
        // `currentPage` must be a valid index into `cardItems`, because each
        // `cardItems[currentPage]` read below throws IndexOutOfBoundsException otherwise. The
        // padding comes from dimension resources, and the children are centred horizontally.
        Column(modifier = Modifier.padding(top = dimensionResource(R.dimen.dimen_18dp), bottom = dimensionResource(R.dimen.dimen_23dp)),
            horizontalAlignment = Alignment.CenterHorizontally) {
            // `icon` is used as a drawable resource id. A null `contentDescription` makes
            // accessibility services treat the image as decorative.
            Image(
                modifier = Modifier
                    .width(dimensionResource(R.dimen.dimen_87dp))
                    .height(dimensionResource(R.dimen.dimen_83dp)),
                painter = painterResource(id = cardItems[currentPage].icon),
                contentDescription = null,
            )
            // For example, a `screenName` of "dashboard" gives the tag
            // "dashboard_disconnected_accounts_found". The semantics setter sets
            // `testTagsAsResourceId`, so UI test tools outside Compose can find the tag as a
            // resource id. The font size turns a dimension resource's number into sp, so 18
            // becomes 18.sp.
            Text(
                modifier = Modifier
                    .padding(top = dimensionResource(R.dimen.dimen_23dp))
                    .testTag(screenName +"_disconnected_accounts_found")
                    .semantics(properties = ShowNoAccountsTestTagSetter1),
                fontSize = dimensionResource(R.dimen.textSize_18sp).value.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = openSansFontFamily,
                color = ns_gray_900_color,
                textAlign = TextAlign.Center,
                text = cardItems[currentPage].title
            )

            // The description uses the same test tag string as the title, so a lookup by tag on
            // this card matches both texts. Unequal start and end padding is applied before
            // centring.
            Text(
                modifier = Modifier
                    .padding(
                        top = dimensionResource(R.dimen.dimen_5dp),
                        start = dimensionResource(R.dimen.dimen_28dp),
                        end = dimensionResource(R.dimen.dimen_27dp)
                    )
                    .testTag(screenName +"_disconnected_accounts_found")
                    .semantics(properties = ShowNoAccountsTestTagSetter2)
                    .align(Alignment.CenterHorizontally),
                fontSize = dimensionResource(R.dimen.textSize_14sp).value.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = openSansFontFamily,
                color = ns_gray_900_color,
                textAlign = TextAlign.Center,
                text = cardItems[currentPage].description
            )
            // When `shouldShowArrow` is false, the column ends after the description and the card
            // has no click target.
            if (cardItems[currentPage].shouldShowArrow) {
                // `fillMaxWidth` with `Arrangement.End` pushes the single arrow to the right edge
                // of the card.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.End
                ){
                    // `remember` keeps one interaction source across recompositions. Passing it
                    // with `indication = null` turns off the tap ripple while keeping the click.
                    val interactionSource = remember { MutableInteractionSource() }
                    Image(
                        modifier = Modifier
                            .padding(
                                top = dimensionResource(R.dimen.dashboard_padding_dp_16dp),
                                end = dimensionResource(R.dimen.dimen_19dp)
                            )
                            .clickable(interactionSource = interactionSource, indication = null) {
                                // A new action object is built on each tap from the current
                                // constructor values. `flowType` is passed as the `MutableState`
                                // holder itself, not its current value.
                                FinancialSummaryCardClickAction(
                                    cardItems,
                                    currentPage, viewModel, flowType
                                ).invoke()
                            },
                        painter = painterResource(id = R.drawable.ic_white_arrow),
                        contentDescription = null
                    )
                }
            }
        }
    }
}
