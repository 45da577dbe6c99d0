/*
 * Builds the transaction filter bottom sheet in Compose: a header, an accounts dropdown, a
 * date-range dropdown with four preset options, and Apply and Clear all buttons below them.
 * FilterTransactionBottomSheetCompose creates the lists of selected account types and ids and
 * passes the same list objects to SetAccountsTextField and SetDateTextField, and the date field
 * forwards them to ShowFilterButtons, so Apply reports whatever the account list gathered. Whether
 * each dropdown is open is held in the view model's shouldShowAccountsDropDown and
 * shouldShowDateDropDown flags, and clicking either card first closes the other one. Clear all
 * sets the view model's clear-all flag; the accounts field empties its lists when it reads the
 * flag, and the date field resets its choice and then clears the flag.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import kotlin.jvm.internal.Ref
import android.content.res.Resources
import android.view.View
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.TextButton
import androidx.compose.material.ripple
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.android.mcafee.theme.ns_gray_600_color
import com.android.mcafee.theme.ns_gray_900_color
import com.android.mcafee.theme.gray_200_color
import com.android.mcafee.theme.text_field_label_color
import com.android.mcafee.theme.ns_primary_color
import com.android.mcafee.theme.poppinsFontFamily
import com.android.mcafee.theme.openSansFontFamily
import com.zenrivio.financialtrasactionmonitoring.data.Accounts
import com.zenrivio.financialtrasactionmonitoring.ui.R
import com.zenrivio.financialtrasactionmonitoring.ui.viewModel.FilterTransactionsBottomSheetViewModel

/**
 * Root of the sheet. It owns the selection lists that the two fields and the buttons share, and
 * builds the date labels, then lays out the header, the divider, and the two labelled fields in
 * one column. The view model and the interface implementation are passed straight down and not
 * used here.
 */
@Composable
fun FilterTransactionBottomSheetCompose(
    resources: Resources,
    viewModel: FilterTransactionsBottomSheetViewModel,
    filterTransactionsInterfaceImpl: FilterTransactionsInterfaceImpl
) {

    // Remembered so the list survives recomposition. Later code adds to or clears this ArrayList
    // in place instead of replacing it, so every holder of the reference sees the same contents.
    // Changing the contents does not itself trigger recomposition; only the state object's value
    // would do that.
    val selectedAccountTypes = remember {
        mutableStateOf(
            arrayListOf<String>()
        )
    }

    // Account ids chosen in the dropdown, kept in step with selectedAccountTypes. The same list
    // instance goes to the account item builder and, through the date field, to the Apply button.
    val selectedAccountIds = remember {
        mutableStateOf(
            arrayListOf<String>()
        )
    }

    // The lambda runs only on first composition, so this caches whatever object bankAccountsList
    // returned then. Later reads of accountsDetailList.value go through that cached holder.
    val accountsDetailList = remember { viewModel.bankAccountsList }

    // Rebuilt on every composition. The order fixes the indices the date field works with: index 0
    // is last_7_days and index 3 is last_90_days. selectedIndex and the index sent to Apply refer
    // to positions in this list, so reordering it changes what an index means.
    val arrListDateValues = arrayListOf(
        resources.getString(R.string.last_7_days),
        resources.getString(R.string.last_30_days),
        resources.getString(R.string.last_60_days),
        resources.getString(R.string.last_90_days)
    )

    // Only the sheet content gets a white rounded background and horizontal padding. The vertical
    // padding is zero, so the top and bottom spacing comes from the children.
    Column(
        modifier = Modifier
            .background(
                Color.White,
                shape = RoundedCornerShape(
                    dimensionResource(id = R.dimen.dimen_18dp)
                )
            )
            .padding(
                start = dimensionResource(id = R.dimen.dashboard_padding_dp_32dp),
                top = 0.dp,
                end = dimensionResource(id = R.dimen.dashboard_padding_dp_32dp),
                bottom = 0.dp
            )
            .testTag("filter_transactions_layout")
            .semantics(mergeDescendants = false) {},
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        // Handle image centred at the top of the sheet; its content description comes from
        // resources so screen readers announce it.
        Image(
            painter = painterResource(id = R.drawable.ic_bottom_sheet_divider),
            contentDescription = resources.getString(R.string.bottom_sheet_divider_description),
            modifier = Modifier
                .align(alignment = Alignment.CenterHorizontally)
                .padding(
                    top = dimensionResource(id = R.dimen.dimen_12dp)
                )
                .testTag("filter_transactions_divider")
                .semantics(mergeDescendants = false) {
                },
        )

        Text(
            text = resources.getString(R.string.filters),
            modifier = Modifier
                .padding(top = dimensionResource(id = R.dimen.dimen_8dp))
                .testTag("filter_transactions_filters")
                .semantics(mergeDescendants = false) {
                },
            color = ns_gray_900_color,
            fontSize = dimensionResource(id = R.dimen.dashboard_textSize_16sp).value.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = poppinsFontFamily
        )

        Spacer(
            modifier = Modifier
                .height(dimensionResource(id = R.dimen.dimen_16dp))
        )

        // A 1dp rule. The horizontal padding comes before background in the modifier chain, so the
        // grey fill covers only the padded area and the line is inset by 8dp at each end.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .padding(
                    horizontal = dimensionResource(id = R.dimen.dimen_8dp),
                    vertical = 0.dp
                )
                .background(gray_200_color)
                .testTag("filter_transactions_line_divider")
                .semantics(mergeDescendants = false) {
                }
        )

        Spacer(
            modifier = Modifier
                .height(dimensionResource(id = R.dimen.dimen_16dp))
        )

        Text(
            text = resources.getString(R.string.transaction_details_account_text),
            modifier = Modifier
                .testTag("filter_transactions_account")
                .semantics(mergeDescendants = false) {},
            color = ns_gray_900_color,
            fontSize = dimensionResource(id = R.dimen.dashboard_textSize_16sp).value.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = poppinsFontFamily
        )
        // Gets the current contents of the shared lists and the account data. This field is placed
        // before SetDateTextField, so in a composition pass it reads the clear-all flag before the
        // date field sets it back to false.
        SetAccountsTextField(
            resources, "filter_transactions", viewModel,
            selectedAccountTypes.value, filterTransactionsInterfaceImpl,
            accountsDetailList.value, selectedAccountIds.value
        )

        Text(
            text = resources.getString(R.string.transaction_filter_date),
            modifier = Modifier
                .padding(
                    top = dimensionResource(id = R.dimen.dimen_13dp)
                )
                .testTag("filter_transactions_date")
                .semantics(mergeDescendants = false) {},
            color = ns_gray_900_color,
            fontSize = dimensionResource(id = R.dimen.dashboard_textSize_16sp).value.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = poppinsFontFamily
        )
        // Besides the date dropdown, this call also emits the Apply and Clear all buttons. That is
        // why it receives the account selections and the interface implementation.
        SetDateTextField(
            resources, "filter_transactions", viewModel,
            arrListDateValues, selectedAccountTypes.value,
            filterTransactionsInterfaceImpl, selectedAccountIds.value
        )
    }
}

/**
 * Account selector. A card shows either the placeholder or a count of chosen accounts, with an
 * arrow that flips when the card is tapped. When the view model's accounts flag is set, a bordered
 * lazy list of accounts appears below the card. The selection lists belong to the caller and are
 * changed here only by the clear-all reset.
 */
@Composable
fun SetAccountsTextField(
    resources: Resources,
    screenName: String,
    viewModel: FilterTransactionsBottomSheetViewModel,
    selectedValues: ArrayList<String>,
    filterTransactionsInterfaceImpl: FilterTransactionsInterfaceImpl,
    accountsDetailList: List<Accounts>,
    selectedAccountIds: ArrayList<String>
) {

    // Card label. It holds the placeholder while the list is open, or when nothing is chosen;
    // otherwise it holds a plural count.
    val accountText = remember {
        mutableStateOf(
            resources.getString(R.string.select_account_type)
        )
    }

    // Drawable id of the arrow. The down arrow means closed and the up arrow means open; the click
    // handler decides which way to toggle by this value.
    val dropDownArrowIcon = remember {
        mutableStateOf(
            R.drawable.ic_keyboard_arrow_down
        )
    }

    // Arrow state seen by the click handler; updated together with dropDownArrowIcon
    var incomingArrow = dropDownArrowIcon.value

    // Border colour of the card: grey when closed, primary colour when open.
    val cardColor = remember {
        mutableStateOf(
            ns_gray_600_color
        )
    }

    val otpTextFieldEnabled = remember {
        mutableStateOf(
            false
        )
    }

    // The calculation lambda of remember runs once, so this caches the holder returned by
    // isFromClearAll on first composition. Each pass then reads its current value.
    val shouldChange = remember(viewModel::isFromClearAll)

    // Runs during composition whenever the flag is set. It empties both shared lists in place and
    // restores the placeholder. This field does not clear the flag; SetDateTextField does that
    // after its own reset.
    if (shouldChange.value) {
        selectedAccountIds.clear()
        selectedValues.clear()
        accountText.value = resources.getString(R.string.select_account_type)
    }

    Column(
        modifier = Modifier
            .testTag("filter_accounts_tab")
            .semantics(mergeDescendants = false) {},
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        // Each pass while the list is closed forces the collapsed look and rebuilds the label from
        // the live selection count. Picks made in the list therefore show up as soon as it closes.
        if (!viewModel.shouldShowAccountsDropDown.value) {
            dropDownArrowIcon.value = R.drawable.ic_keyboard_arrow_down
            incomingArrow = R.drawable.ic_keyboard_arrow_down
            cardColor.value = ns_gray_600_color

            // Example: with 3 accounts chosen, getQuantityString picks the plural form for 3 and
            // formats it with 3. With 0 chosen, the placeholder is shown instead.
            accountText.value =
                if (selectedValues.size == 0) {
                    resources.getString(R.string.select_account_type)
                } else {
                    resources.getQuantityString(
                        R.plurals.select_filter_accounts_count,
                        selectedValues.size,
                        selectedValues.size
                    )
                }
        }

        Card(
            modifier = Modifier
                .padding(top = dimensionResource(id = R.dimen.dimen_13dp))
                .testTag("select_account_card")
                .semantics(mergeDescendants = false) {
                }
                .clickable(
                    onClickLabel = resources.getString(R.string.dropdown_desc),
                    role = Role.Button,
                    onClick = {
                        if (viewModel.shouldShowDateDropDown.value) {
                            viewModel.setDateDropDownValue(false)
                        }
                        if (incomingArrow == R.drawable.ic_expand_arrow_up) {
                            dropDownArrowIcon.value = R.drawable.ic_keyboard_arrow_down
                            incomingArrow = R.drawable.ic_keyboard_arrow_down
                            cardColor.value = ns_gray_600_color
                            viewModel.setAccountsDropDownValue(false)

                            accountText.value =
                                if (selectedValues.size == 0) {
                                    resources.getString(R.string.select_account_type)
                                } else {
                                    resources.getQuantityString(
                                        R.plurals.select_filter_accounts_count,
                                        selectedValues.size,
                                        selectedValues.size
                                    )
                                }
                        } else {
                            dropDownArrowIcon.value = R.drawable.ic_expand_arrow_up
                            incomingArrow = R.drawable.ic_expand_arrow_up
                            cardColor.value = ns_primary_color
                            viewModel.setAccountsDropDownValue(true)

                            // While the list is open, the card shows the placeholder instead of
                            // the count.
                            accountText.value = resources.getString(R.string.select_account_type)
                        }
                    }
                ),
            backgroundColor = Color.White,
            shape = RoundedCornerShape(
                dimensionResource(
                    id = R.dimen.dimen_12dp
                )
            ),
            border = BorderStroke(1.dp, cardColor.value),
            elevation = 0.dp
        ) {
            Row(
                modifier = Modifier
                    .padding(
                        horizontal = dimensionResource(id = R.dimen.dimen_14dp),
                        vertical = dimensionResource(id = R.dimen.dimen_12dp)
                    )
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = accountText.value,
                    modifier = Modifier
                        .testTag(screenName + "_select_account")
                        .semantics(mergeDescendants = false) {
                            contentDescription = resources.getString(R.string.select_account_type)
                        }
                        .weight(5f),
                    color = if (accountText.value ==
                        resources.getString(R.string.select_account_type)
                    ) {
                        text_field_label_color
                    } else {
                        ns_gray_900_color
                    },
                    fontSize = dimensionResource(id = R.dimen.dashboard_textSize_16sp).value.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = poppinsFontFamily
                )

                Row(
                    modifier = Modifier
                        .weight(1f),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.Top
                ) {

                    Image(
                        painter = painterResource(id = dropDownArrowIcon.value),
                        contentDescription = resources.getString(R.string.select_account_type)
                    )
                }
            }
        }

        // The account list is shown only while the view model's flag is true; closing the card
        // removes it from composition.
        if (viewModel.shouldShowAccountsDropDown.value) {

            // Called from composition, so it runs on each pass in which the list is shown, not
            // only when the user taps the card.
            viewModel.sendFTMFilterTransactionsScreenAnalytics("ftm_transactions_filter_account")
            Card(
                modifier = Modifier
                    .padding(top = dimensionResource(id = R.dimen.dimen_13dp))
                    .fillMaxWidth()
                    .testTag("select_account_dropdown")
                    .semantics(mergeDescendants = false) {},
                backgroundColor = Color.White,
                shape = RoundedCornerShape(dimensionResource(id = R.dimen.dimen_6dp)),
                border = BorderStroke(1.dp, ns_primary_color),
                elevation = 0.dp
            ) {

                // The interop connection passes nested scroll events to the View hierarchy that
                // hosts this Compose content, so the list's scrolling works together with the
                // host's scrolling. The items come from AccountItemsBuilder, which gets the
                // account data and both shared selection lists.
                LazyColumn(
                    modifier = Modifier
                        .nestedScroll(rememberNestedScrollInteropConnection()),
                    content = AccountItemsBuilder(accountsDetailList, selectedAccountIds, selectedValues)
                )
            }
        }
    }
}

/**
 * Date-range selector. It has the same card and arrow pattern as the account field, but the
 * dropdown is a single-choice group of the preset labels. After the column it emits the Apply and
 * Clear all buttons and passes them the chosen label, along with the account selections it
 * received.
 */
@Composable
fun SetDateTextField(
    resources: Resources,
    screenName: String,
    viewModel: FilterTransactionsBottomSheetViewModel,
    radioOptions: ArrayList<String>,
    selectedAccountValues: ArrayList<String>,
    filterTransactionsInterfaceImpl: FilterTransactionsInterfaceImpl,
    selectedAccountIds: ArrayList<String>
) {
    val dropDownArrowIcon = remember {
        mutableStateOf(
            R.drawable.ic_keyboard_arrow_down
        )
    }

    // Card label. It shows the placeholder while the list is open, and while closed it shows the
    // chosen option or the placeholder if nothing is chosen.
    val dateText = remember {
        mutableStateOf(
            resources.getString(R.string.select_date)
        )
    }

    // Arrow state seen by the click handlers; updated together with dropDownArrowIcon
    var incomingArrow = dropDownArrowIcon.value

    val cardColor = remember {
        mutableStateOf(
            ns_gray_600_color
        )
    }

    val otpTextFieldEnabled = remember {
        mutableStateOf(
            false
        )
    }

    // Position in radioOptions of the chosen range. -1 means none is chosen and is the only value
    // that skips indexing into radioOptions.
    val selectedIndex = remember {
        mutableStateOf(
            -1
        )
    }

    // Same cached clear-all holder as in the account field. This field is the one that resets the
    // flag afterwards.
    val shouldChange = remember(viewModel::isFromClearAll)

    // Clears the chosen range and then sets the flag back to false. The account field is composed
    // earlier in the sheet and so has already done its own reset by this point.
    if (shouldChange.value) {
        selectedIndex.value = -1
        dateText.value = resources.getString(R.string.select_date)
        viewModel.setClearAll(false)
    }

    Column(
        modifier = Modifier
            .testTag("date_dropdown")
            .semantics(mergeDescendants = false) {},
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        // Collapsed look, kept on every pass while closed. Example: with selectedIndex 2 the label
        // becomes radioOptions[2], the last_60_days text; with -1 it is the placeholder.
        if (!viewModel.shouldShowDateDropDown.value) {
            dropDownArrowIcon.value = R.drawable.ic_keyboard_arrow_down
            incomingArrow = R.drawable.ic_keyboard_arrow_down
            cardColor.value = ns_gray_600_color

            dateText.value =
                if (selectedIndex.value == -1)
                    resources.getString(R.string.select_date)
                else radioOptions[selectedIndex.value]
        }

        Card(
            modifier = Modifier
                .padding(top = dimensionResource(id = R.dimen.dimen_13dp))
                .testTag("select_date_dropdown")
                .semantics(mergeDescendants = false) {}
                .clickable(
                    onClickLabel = resources.getString(R.string.dropdown_desc),
                    role = Role.Button,
                    onClick = {
                        if (viewModel.shouldShowAccountsDropDown.value) {
                            viewModel.setAccountsDropDownValue(false)
                        }
                        if (incomingArrow == R.drawable.ic_expand_arrow_up) {
                            dropDownArrowIcon.value = R.drawable.ic_keyboard_arrow_down
                            incomingArrow = R.drawable.ic_keyboard_arrow_down
                            cardColor.value = ns_gray_600_color
                            // Writes the view model's state directly rather than through a setter,
                            // unlike the accounts card.
                            viewModel.shouldShowDateDropDown.value = false

                            dateText.value = resources.getString(R.string.select_date)
                        } else {
                            dropDownArrowIcon.value = R.drawable.ic_expand_arrow_up
                            incomingArrow = R.drawable.ic_expand_arrow_up
                            cardColor.value = ns_primary_color
                            viewModel.shouldShowDateDropDown.value = true

                            dateText.value = resources.getString(R.string.select_date)
                        }
                    }
                ),
            backgroundColor = Color.White,
            shape = RoundedCornerShape(dimensionResource(id = R.dimen.dimen_12dp)),
            border = BorderStroke(1.dp, cardColor.value),
            elevation = 0.dp
        ) {
            Row(
                modifier = Modifier
                    .padding(
                        horizontal = dimensionResource(id = R.dimen.dimen_14dp),
                        vertical = dimensionResource(id = R.dimen.dimen_12dp)
                    )
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = dateText.value,
                    modifier = Modifier
                        .testTag(screenName + "_select_date")
                        .semantics(mergeDescendants = false) {
                            contentDescription = resources.getString(R.string.select_date)
                        }
                        .weight(5f),
                    color = if (dateText.value == resources.getString(R.string.select_date)) {
                        text_field_label_color
                    } else {
                        ns_gray_900_color
                    },
                    fontSize = dimensionResource(id = R.dimen.dashboard_textSize_16sp).value.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = poppinsFontFamily
                )

                Row(
                    modifier = Modifier
                        .weight(1f),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.Top
                ) {

                    Image(
                        painter = painterResource(id = dropDownArrowIcon.value),
                        contentDescription = resources.getString(R.string.select_date)
                    )
                }
            }
        }

        // The options are composed only while the flag is true.
        if (viewModel.shouldShowDateDropDown.value) {

            // Runs on each composition pass while the date list is shown.
            viewModel.sendFTMFilterTransactionsScreenAnalytics("ftm_transactions_filter_date")
            Card(
                modifier = Modifier
                    .padding(top = dimensionResource(id = R.dimen.dimen_13dp))
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .testTag("select_date_field")
                    .semantics(mergeDescendants = false) {},
                backgroundColor = Color.White,
                shape = RoundedCornerShape(dimensionResource(id = R.dimen.dimen_6dp)),
                border = BorderStroke(1.dp, ns_primary_color),
                elevation = 0.dp
            ) {

                // selectableGroup marks these rows as one single-choice group for accessibility.
                Column(
                    modifier = Modifier
                        .selectableGroup()
                        .testTag("select_group")
                        .semantics(mergeDescendants = false) {}
                ) {
                    // One selectable row per preset. A row counts as selected when its index
                    // equals selectedIndex, so at most one row is marked at a time.
                    radioOptions.forEachIndexed { index, text ->
                        val interactionSource =
                            remember { MutableInteractionSource() }
                        Text(
                            text = text,
                            modifier = Modifier
                                .fillMaxWidth()
                                .selectable(
                                    selected = (index == selectedIndex.value),
                                    interactionSource = interactionSource,
                                    indication = ripple(
                                        color = Color.LightGray
                                    ),
                                    role = null,
                                    onClick = {
                                        val arrowRef = Ref.IntRef().apply { element = incomingArrow }
                                        DateDropDownClickHandler(
                                            index,
                                            arrowRef,
                                            dropDownArrowIcon,
                                            viewModel,
                                            dateText,
                                            radioOptions,
                                            resources,
                                            selectedIndex,
                                            cardColor
                                        ).invoke()
                                        incomingArrow = arrowRef.element
                                    }
                                )
                                .padding(dimensionResource(id = R.dimen.dimen_15dp))
                                .testTag("select_date_value")
                                .semantics(mergeDescendants = false) {},
                            color = ns_gray_900_color,
                            fontSize = dimensionResource(
                                id = R.dimen.dashboard_textSize_14sp
                            ).value.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = poppinsFontFamily
                        )

                        // A divider goes between rows but not after the last one, so four options
                        // give three dividers.
                        if (index != (radioOptions.size - 1)) {
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(1.dp)
                                    .padding(
                                        horizontal = dimensionResource(id = R.dimen.dimen_8dp),
                                        vertical = 0.dp
                                    )
                                    .background(gray_200_color)
                                    .testTag(screenName + "_line_divider")
                                    .semantics(mergeDescendants = false) {
                                    }
                            )
                        }
                    }
                }
            }
        }
    }

    // This Box sits outside the date column, so it lands in the sheet's column below the date
    // field. The 48dp top padding separates it from the field or from the open list.
    Box(
        modifier = Modifier
            .padding(
                top = dimensionResource(id = R.dimen.dimen_48dp),
                bottom = dimensionResource(id = R.dimen.dimen_28dp)
            )
            .testTag(screenName + "_button")
            .semantics(mergeDescendants = false) {},
        contentAlignment = Alignment.TopStart,
    ) {

        // Sends the label of the chosen range, or an empty string when selectedIndex is -1, so
        // radioOptions is never read at -1.
        ShowFilterButtons(
            resources,
            selectedAccountIds, selectedAccountValues,
            if (selectedIndex.value != -1) radioOptions[selectedIndex.value]
            else "", filterTransactionsInterfaceImpl, radioOptions, viewModel
        )
    }
}

/**
 * Apply and Clear all buttons. Apply forwards the shared account lists, the chosen date label and
 * its index to the interface implementation. Clear all only raises the view model's clear-all
 * flag; the two fields do the resetting.
 */
@Composable
fun ShowFilterButtons(
    resources: Resources,
    selectedAccountIds: ArrayList<String>,
    selectedAccountValues: ArrayList<String>,
    selectedOption: String,
    filterTransactionsInterfaceImpl: FilterTransactionsInterfaceImpl,
    radioOptions: ArrayList<String>,
    viewModel: FilterTransactionsBottomSheetViewModel
) {
    // Works out the date index again from the label. With the placeholder text the index is -1.
    // Otherwise indexOf gives the position, for example 1 for the last_30_days text. A label not
    // found in the list, including the empty string sent when nothing is chosen, also gives -1.
    val index = if (selectedOption == resources.getString(R.string.select_date))
        -1 else radioOptions.indexOf(selectedOption)

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Button(
            shape = RoundedCornerShape(size = dimensionResource(id = R.dimen.dashboard_padding_dp_32dp)),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = colorResource(id = R.color.primary_button_tint_color),
                contentColor = colorResource(id = R.color.primary_btn_text_selector)
            ),
            contentPadding = PaddingValues(dimensionResource(id = R.dimen.dimen_10dp)),
            onClick = {
                filterTransactionsInterfaceImpl.onApplyButtonClick(
                    selectedAccountIds, selectedAccountValues, selectedOption,
                    index
                )
            },
            modifier = Modifier
                .fillMaxWidth()
                .defaultMinSize(
                    minWidth = ButtonDefaults.MinWidth,
                    minHeight = dimensionResource(id = R.dimen.dashboard_padding_dp_24dp)
                )
                .testTag("filter_transactions_apply_button")
                .semantics(mergeDescendants = false) {},
            elevation = ButtonDefaults.elevation(
                defaultElevation = 0.dp
            )
        ) {
            Text(
                text = resources.getString(R.string.apply_button),
                color = Color.White,
                fontSize = dimensionResource(R.dimen.dashboard_textSize_16sp).value.sp,
                fontFamily = openSansFontFamily,
                fontWeight = FontWeight.SemiBold,
                letterSpacing = dimensionResource(R.dimen.textSize_0sp).value.sp,
                textAlign = TextAlign.Center
            )
        }
        TextButton(
            onClick = {
                viewModel.sendClearAllClickActionAnalytics()
                viewModel.setClearAll(true)
            },
            modifier = Modifier
                .align(alignment = Alignment.CenterHorizontally)
                .padding(
                    top = dimensionResource(id = R.dimen.dimen_12dp),
                    bottom = dimensionResource(id = R.dimen.dimen_30dp)
                )
                .testTag("ftm_clear_all_button")
                .semantics(mergeDescendants = false) {},
            enabled = true,
        ) {
            Text(
                text = resources.getString(R.string.clear_all_button),
                color = ns_primary_color,
                fontSize = dimensionResource(R.dimen.dashboard_textSize_16sp).value.sp,
                fontFamily = openSansFontFamily,
                fontWeight = FontWeight.SemiBold,
                letterSpacing = dimensionResource(R.dimen.textSize_0sp).value.sp,
                textAlign = TextAlign.Center
            )
        }
    }
}
