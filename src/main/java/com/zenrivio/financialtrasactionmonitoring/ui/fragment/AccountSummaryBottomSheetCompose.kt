/*
 * Draws a rounded white bottom sheet with a drag-handle image, an "all accounts" heading and a
 * scrolling list that has one row per account summary item, followed by a "link more accounts"
 * button. The caller supplies the items, the view model and the click handler. Each row is drawn
 * by ShowAccountSummaryItems, and row taps are sent to accountItemClick with the row title and the
 * view model's current bank list. The button calls linkMoreAccounts. Every element gets a test tag
 * made from the shared screen name plus a suffix, and each tag is exposed as a resource id for UI
 * tests.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import android.content.res.Resources
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.android.mcafee.theme.ns_gray_700_color
import com.android.mcafee.theme.ns_gray_900_color
import com.android.mcafee.theme.ns_primary_color
import com.android.mcafee.theme.openSansFontFamily
import com.android.mcafee.theme.poppinsFontFamily
import com.zenrivio.financialtrasactionmonitoring.ui.R
import com.zenrivio.financialtrasactionmonitoring.ui.viewModel.AccountSummaryBottomSheetViewModel
import com.zenrivio.financialtrasactionmonitoring.util.Utils

/**
 * Tag suffixes are appended to screenName, so the title tag becomes
 * "account_summary_bottom_sheet_title". The icon, title, count and total suffixes are applied in
 * every row, so each list row carries the same four tags.
 */
private const val PARENT_TAG = "_parent"
private const val DIVIDER_TAG = "_divider"
private const val ALL_ACCOUNTS_TAG = "_all_accounts"
private const val BUTTON_TAG = "_button"
private const val ICON_TAG = "_icon"
private const val TITLE_TAG = "_title"
private const val COUNT_TAG = "_count"
private const val TOTAL_TAG = "_total"

/**
 * Builds the whole sheet from summaryData. It keeps no state of its own, so a new list from the
 * caller recomposes the rows. The screenName is passed down so that item tags share the sheet's
 * prefix.
 */
@Composable
fun AccountSummaryBottomSheetCompose(
    resources: Resources,
    viewModel: AccountSummaryBottomSheetViewModel,
    summaryData: List<AccountSummaryBottomSheetViewModel.AccountsSummaryItem>,
    accountSummaryInfoInterfaceImpl: AccountSummaryInfoInterfaceImpl
) {
    // This is the prefix for every test tag in the sheet, including the row tags set in
    // ShowAccountSummaryItems.
    val screenName = "account_summary_bottom_sheet"
    // The background is set before the padding in the modifier chain, so the white rounded shape
    // also fills the 32dp side padding and the 45dp bottom padding.
    Column(
        modifier = Modifier
            .background(
                color = Color.White,
                shape = RoundedCornerShape(dimensionResource(R.dimen.dimen_18dp))
            )
            .padding(
                start = dimensionResource(R.dimen.dashboard_padding_dp_32dp),
                end = dimensionResource(R.dimen.dashboard_padding_dp_32dp),
                bottom = dimensionResource(R.dimen.dimen_45dp)
            )
            .testTag(screenName + PARENT_TAG)
            .semantics { testTagsAsResourceId = true },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The divider image is centred on its own, while the heading and rows below follow the
        // column's start alignment. Its content description comes from resources, so it is
        // announced by accessibility services.
        Image(
            painter = painterResource(id = R.drawable.ic_bottom_sheet_divider),
            contentDescription = resources.getString(R.string.bottom_sheet_divider_description),
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(
                    top = dimensionResource(R.dimen.dimen_12dp)
                )
                .testTag(screenName + DIVIDER_TAG)
                .semantics { testTagsAsResourceId = true },
        )

        // Text sizes come from dimension resources: the Dp value's number is reused as sp, so a
        // 24dp dimen becomes 24.sp and is then scaled by the user's font size setting.
        Text(
            text = resources.getString(R.string.all_accounts),
            modifier = Modifier
                .padding(
                    top = dimensionResource(R.dimen.dimen_20dp)
                )
                .testTag(screenName + ALL_ACCOUNTS_TAG)
                .semantics { testTagsAsResourceId = true },
            color = ns_gray_900_color,
            fontSize = dimensionResource(R.dimen.dashboard_textSize_24sp).value.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = poppinsFontFamily,
        )

        // The full-width wrapper gives the lazy list a width to fill and lets its height follow
        // the content.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The rows and the button live in the same lazy list, so the button scrolls with the
            // rows instead of being pinned below them.
            LazyColumn(
                modifier = Modifier
                    .padding(
                        top = dimensionResource(R.dimen.dimen_28dp)
                    )
            ) {
                // Rows appear in the same order as summaryData. If the list is empty, only the
                // button is shown.
                items(summaryData) { summaryItem ->
                    ShowAccountSummaryItems(
                        resources,
                        summaryItem,
                        viewModel,
                        screenName,
                        accountSummaryInfoInterfaceImpl
                    )
                }
                // The button is added as the last list item, so it always follows the final
                // summary row.
                item {
                    // The minimum height is applied before the 30dp top padding, so the 24dp
                    // minimum covers the padding as well and the padding alone already meets it.
                    Button(
                        onClick = { accountSummaryInfoInterfaceImpl.linkMoreAccounts() },
                        modifier = Modifier
                            .fillMaxWidth()
                            .defaultMinSize(
                                minWidth = ButtonDefaults.MinWidth,
                                minHeight = dimensionResource(R.dimen.dashboard_padding_dp_24dp)
                            )
                            .align(Alignment.CenterHorizontally)
                            .padding(
                                top = dimensionResource(R.dimen.dimen_30dp)
                            )
                            .testTag(screenName + BUTTON_TAG)
                            .semantics { testTagsAsResourceId = true },
                        enabled = true,
                        shape = RoundedCornerShape(dimensionResource(R.dimen.dashboard_padding_dp_32dp)),
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = ns_primary_color,
                            contentColor = colorResource(R.color.primary_btn_text_selector)
                        ),
                        contentPadding = PaddingValues(dimensionResource(R.dimen.dimen_10dp))
                    ) {
                        // Because an explicit white colour is set here, this label does not use
                        // the contentColor given in buttonColors.
                        Text(
                            text = resources.getString(R.string.link_more_accounts),
                            color = Color.White,
                            fontSize = dimensionResource(R.dimen.dashboard_textSize_16sp).value.sp,
                            fontWeight = FontWeight.SemiBold,
                            fontFamily = openSansFontFamily,
                            letterSpacing = dimensionResource(R.dimen.textSize_0sp).value.sp,
                            textAlign = TextAlign.Center
                        )
                    }
                }
            }
        }
    }
}

/**
 * Draws one summary row with three parts: an icon, a title and count column, and a right-aligned
 * total. Tapping anywhere on the row sends the title and the view model's bank list to the click
 * handler.
 */
@Composable
fun ShowAccountSummaryItems(
    resources: Resources,
    summaryItem: AccountSummaryBottomSheetViewModel.AccountsSummaryItem,
    viewModel: AccountSummaryBottomSheetViewModel,
    screenName: String,
    accountSummaryInfoInterfaceImpl: AccountSummaryInfoInterfaceImpl
) {

    // The delegate keeps the same bankList holder across recompositions. Because the value is read
    // inside the click lambda, each tap gets the list as it is at tap time, not as it was when the
    // row was first drawn.
    val accountsList by remember {
        viewModel.bankList
    }

    // The weights 1, 4 and 2 below split the row width into sevenths: the icon gets 1/7, the text
    // gets 4/7 and the amount gets 2/7. The bottom padding is the gap between rows.
    Row(modifier = Modifier
        .padding(
            bottom = dimensionResource(R.dimen.dimen_20dp)
        )
        .clickable {
            // Only the title identifies which category was tapped, so the handler must tell
            // categories apart by their display text.
            accountSummaryInfoInterfaceImpl.accountItemClick(
                summaryItem.title,
                accountsList
            )
        },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top) {
        // The null content description makes the icon decorative, so the title text is what
        // accessibility services read.
        Image(
            painter = painterResource(id = summaryItem.icon),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .testTag(screenName + ICON_TAG)
                .semantics { testTagsAsResourceId = true },
        )
        // The 12dp start padding is applied inside the weighted width, so it reduces the room for
        // the text and does not push the amount column.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(4f)
                .padding(
                    start = dimensionResource(R.dimen.dimen_12dp)
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = summaryItem.title,
                modifier = Modifier
                    .testTag(screenName + TITLE_TAG)
                    .semantics { testTagsAsResourceId = true },
                color = ns_gray_900_color,
                fontSize = dimensionResource(R.dimen.dashboard_textSize_16sp).value.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = openSansFontFamily,
            )
            // The count is inserted into a formatted string resource, so the resource controls the
            // wording and any pluralisation around the number.
            Text(
                text = resources.getString(
                    R.string.accounts_count, summaryItem.totalCount
                ),
                modifier = Modifier
                    .padding(
                        top = dimensionResource(R.dimen.dimen_4dp)
                    )
                    .testTag(screenName + COUNT_TAG)
                    .semantics { testTagsAsResourceId = true },
                color = ns_gray_700_color,
                fontSize = dimensionResource(R.dimen.dashboard_textSize_14sp).value.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = openSansFontFamily,
            )
        }
        // The sign is chosen by comparing the title with the localized credit-card and loan
        // strings, so only an exact text match puts "-" before the currency symbol, giving "-" +
        // symbol + formatted total. Any other title gets symbol + formatted total. The sign is
        // added here, so the formatted number comes from the total as given.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(2f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.End
        ) {
            // Credit cards and loans are shown as negative amounts
            val amount: String =
                if (summaryItem.title != resources.getString(R.string.credit_cards) &&
                    summaryItem.title != resources.getString(R.string.ftm_loans)
                ) {
                    (Utils.getCurrencySymbol(summaryItem.currencyCode)
                            + Utils.getCurrencyFormat(
                        summaryItem.total.toDouble())
                            )
                } else {
                    (("-" +  Utils.getCurrencySymbol(summaryItem.currencyCode))
                            + Utils.getCurrencyFormat(
                        summaryItem.total.toDouble())
                            )
                }

            // This amount uses the heading's font family rather than the row title's, and it is
            // right-aligned by the column's End alignment.
            Text(
                text = amount,
                modifier = Modifier
                    .testTag(screenName + TOTAL_TAG)
                    .semantics { testTagsAsResourceId = true },
                color = ns_gray_900_color,
                fontSize = dimensionResource(R.dimen.dashboard_textSize_16sp).value.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = poppinsFontFamily,
            )
        }
    }
}
