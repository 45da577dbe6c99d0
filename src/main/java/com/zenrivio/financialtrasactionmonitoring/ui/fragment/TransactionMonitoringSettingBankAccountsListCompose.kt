/*
 * Renders the settings screen that lists a user's linked bank accounts, each with a balance and a
 * per-row overflow menu, plus a button that deletes the whole bank profile.
 * TransactionMonitoringSettingBankAccountsListCompose takes three MutableState holders from the
 * view model: accounts, provider icons and title. It reads their values during composition, so any
 * new value the view model writes redraws the screen. The accounts and icons go to
 * RenderBankAccountListItems, which lays out one PopulateBankAccountItem card per account above
 * the delete-profile button. Each card owns its own expanded flag, read and written only through
 * isExpanded and setExpanded, and passes it with the row index to DeleteMenuContent.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import android.annotation.SuppressLint
import android.content.res.Resources
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.IconButton
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.rememberAsyncImagePainter
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import com.android.mcafee.theme.bank_accounts_list_bg_color
import com.android.mcafee.theme.image_border_gray_color
import com.android.mcafee.theme.no_accounts_desc_text_color
import com.android.mcafee.theme.ns_background_gray_color
import com.android.mcafee.theme.ns_title_text_color
import com.android.mcafee.theme.openSansFontFamily
import com.zenrivio.financialtrasactionmonitoring.data.Accounts
import com.zenrivio.financialtrasactionmonitoring.data.FtmProviderIconResponse
import com.zenrivio.financialtrasactionmonitoring.ui.R
import com.zenrivio.financialtrasactionmonitoring.ui.viewModel.TransactionMonitoringSettingBankAccountsListViewModel
import com.zenrivio.financialtrasactionmonitoring.util.Utils

/**
 * Draws one account card: provider icon, name, provider with account number, balance, and an
 * overflow button whose menu content comes from DeleteMenuContent. The selectedIndex is the
 * account's position in the list and is only forwarded to the menu content.
 */
@Composable
internal fun PopulateBankAccountItem(
    resources: Resources,
    account : Accounts,
    viewModel: TransactionMonitoringSettingBankAccountsListViewModel,
    deleteSettingInterfaceImpl: DeleteSettingInterfaceImpl,
    providerIconsList: List<FtmProviderIconResponse>,
    selectedIndex: Int
) {
    // Each card remembers its own menu flag, so opening one row's menu leaves the others closed.
    // Because the list items have no key, this state belongs to the list position rather than to a
    // particular account.
    val expanded = remember { mutableStateOf(false) }
    // Padding comes before background in the chain, so the 7dp top gap stays outside the white
    // rounded area and separates consecutive cards.
    Card(modifier = Modifier
        .padding(
            top = dimensionResource(R.dimen.dimen_7dp)
        )
        .background(
            color = Color.White,
            shape = RoundedCornerShape(dimensionResource(R.dimen.dimen_12dp))
        )
        .testTag("ftm_setting_account_list_card")
        .semantics(mergeDescendants = false) {}, elevation = dimensionResource(R.dimen.dimen_0dp)) {
        // Padding is set only on the start, top and bottom edges, so the overflow button sits
        // flush against the card's end edge.
        Row(
            modifier = Modifier
                .padding(
                    start = dimensionResource(R.dimen.dimen_18dp),
                    top = dimensionResource(R.dimen.dimen_18dp),
                    bottom = dimensionResource(R.dimen.dimen_18dp)
                )
                .wrapContentHeight()
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Favicon of the account's provider, empty when no provider matches
            val url =
                providerIconsList.filter { it.providerId.toString() == account.providerId }.let { if (it.isNotEmpty()) it[0].favicon.toString() else "" }
            // RoundedCornerShape(50) means 50 percent corners, which turns the 45dp box into a
            // circle. Clipping before the border and background keeps both inside that circle.
            Box(
                modifier = Modifier
                    .size(dimensionResource(R.dimen.dimen_45dp))
                    .clip(RoundedCornerShape(50))
                    .border(
                        1.5.dp,
                        color = image_border_gray_color,
                        shape = RoundedCornerShape(50)
                    )
                    .background(
                        color = ns_background_gray_color
                    ), contentAlignment = Alignment.TopStart
            ) {
                // The request uses the SVG decoder for the favicon. The default bank drawable is
                // shown while the image loads and again if the load fails, so a provider with no
                // icon still gets an image.
                Image(
                    painter = rememberAsyncImagePainter(
                        ImageRequest.Builder(LocalContext.current)
                            .data(url)
                            .decoderFactory(SvgDecoder.Factory())
                            .error(R.drawable.ic_ftm_bank_default_icon)
                            .placeholder(R.drawable.ic_ftm_bank_default_icon)
                            .build()
                    ),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(dimensionResource(R.dimen.dimen_10dp))
                        .size(dimensionResource(R.dimen.dimen_40dp))
                        .align(Alignment.Center)
                        .testTag("ftm_setting_account_list_icon")
                        .semantics(mergeDescendants = false) {},
                    alignment = Alignment.Center
                )

            }
            // A weighted child is measured after its unweighted siblings, so the balance and the
            // menu button keep their width and long names wrap within the space left over.
            Column(
                modifier = Modifier
                    .padding(start = dimensionResource(R.dimen.dimen_8dp))
                    .fillMaxWidth()
                    .weight(1f, false),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // A null or empty account name shows the shared "unavailable" string rather than a
                // blank line.
                Text(
                    text = if (account.accountName.isNullOrEmpty()) resources.getString(R.string.transaction_details_unavailable_text) else account.accountName,
                    modifier = Modifier
                        .testTag("ftm_setting_account_list_name")
                        .semantics(mergeDescendants = false) {},
                    color = ns_title_text_color,
                    fontSize = dimensionResource(R.dimen.dashboard_textSize_14sp).value.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = openSansFontFamily
                )


                // Produces text such as "First Bank ( 1234 )" from providerName "First Bank" and
                // accountNumber "1234", with spaces inside the parentheses.
                Text(
                    text = "${account.providerName} ( ${account.accountNumber} )",
                    modifier = Modifier
                        .testTag("ftm_setting_account_list_provider")
                        .semantics(mergeDescendants = false) {},
                    color = no_accounts_desc_text_color,
                    fontSize = dimensionResource(R.dimen.dashboard_textSize_12sp).value.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = openSansFontFamily
                )
            }

            // Joins the currency symbol and the formatted amount with no separator, both produced
            // by Utils from the account's balance currency and amount.
            Text(
                text = "${Utils.getCurrencySymbol(account.balance.currency)}${
                    Utils.getCurrencyFormat(
                        account.balance.amount
                    )
                }",
                modifier = Modifier
                    .testTag("ftm_setting_account_list_balance")
                    .semantics(mergeDescendants = false) {},
                color = ns_title_text_color,
                fontSize = dimensionResource(R.dimen.dashboard_textSize_14sp).value.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = openSansFontFamily
            )


            // The Box is the anchor for the DropdownMenu, so the menu opens beside the overflow
            // button. DeleteMenuContent returns a function that is then applied to the menu's
            // ColumnScope receiver. It is given the same expanded state and the row index.
            Box(
                modifier = Modifier
                    .testTag("ftm_setting_account_list_popup")
                    .semantics(mergeDescendants = false) {}
                , contentAlignment = Alignment.TopStart
            ) {
                // Flips the flag: a tap opens a closed menu and closes an open one. Dismissing by
                // tapping outside goes through onDismissRequest instead, which always sets it to
                // false.
                IconButton(onClick = {  setExpanded(expanded, !isExpanded(expanded)) }) {
                    Icon(painterResource(R.drawable.ic_ftm_more), contentDescription = null)
                }
                // Initiate the pop-up window
                DropdownMenu(
                    expanded = isExpanded(expanded),
                    onDismissRequest = { setExpanded(expanded, false) },
                ) {
                    // The row's menu holds the remove-account item; deleting the whole bank
                    // profile is the separate button under the list.
                    DeleteMenuContent(viewModel, expanded, deleteSettingInterfaceImpl, account, selectedIndex, resources)(this)
                }
            }

        }
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dashboard_padding_dp_7dp)))
    }
}
/**
 * Lays out the scrolling account list with the delete-profile button beneath it. The same
 * resources, view model and delete handler are passed to every row.
 */
@Composable
internal fun RenderBankAccountListItems(resources: Resources, viewModel: TransactionMonitoringSettingBankAccountsListViewModel,accountsList: List<Accounts>, deleteSettingInterfaceImpl: DeleteSettingInterfaceImpl, providerIconsList: List<FtmProviderIconResponse>) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // weight(1f) gives the list only the height left after the button is measured, so the
        // button stays on screen and a long list scrolls inside its own area.
        LazyColumn(modifier = Modifier
            .weight(1f)
            .fillMaxSize()
            .padding(top = dimensionResource(R.dimen.dimen_16dp))
            .testTag("ftm_setting_account_list_items")
            .semantics(mergeDescendants = false) {}
        ) {
            // The index is the item's position in accountsList and becomes the row's
            // selectedIndex.
            itemsIndexed(
                items = accountsList,
            ) { index, item ->
                PopulateBankAccountItem(resources, item, viewModel, deleteSettingInterfaceImpl, providerIconsList, index)
            }
        }
        // The button comes after the list in this Column, so it always sits below the last visible
        // row.
        RenderBottomDeleteProfileButton(resources, deleteSettingInterfaceImpl)
    }
}
/**
 * Full-width red button that starts deletion of the entire bank profile, as opposed to the
 * per-account remove item in each row's menu.
 */
@Composable
internal fun RenderBottomDeleteProfileButton(resources: Resources, deleteSettingInterfaceImpl: DeleteSettingInterfaceImpl) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.Start
    ) {
        // The button is always enabled, and a click goes straight to deleteBankProfile on the
        // handler. Any confirmation or follow-up is left to that handler.
        Button(
            onClick = { deleteSettingInterfaceImpl.deleteBankProfile() },
            modifier = Modifier
                .fillMaxWidth()
                .defaultMinSize(
                    minWidth = ButtonDefaults.MinWidth,
                    minHeight = dimensionResource(R.dimen.dashboard_padding_dp_24dp)
                )
                .padding(top = dimensionResource(R.dimen.dimen_35dp))
                .testTag("ftm_setting_account_list_delete_btn")
                .semantics(mergeDescendants = false) {  },
            enabled = true,
            shape = RoundedCornerShape(dimensionResource(R.dimen.dashboard_padding_dp_32dp)),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = colorResource(R.color.primary_red_btn_text_selector),
                contentColor = colorResource(R.color.primary_btn_text_selector)
            ),
            contentPadding = PaddingValues(
                all = dimensionResource(R.dimen.dimen_10dp)
            )
        ) {
            // The label is pure white regardless of the button's content color, with zero letter
            // spacing and centered alignment.
            Text(
                text = resources.getString(R.string.ftm_delete_bank_profile_btn_text),
                color = androidx.compose.ui.graphics.Color.White,
                fontSize = dimensionResource(R.dimen.dashboard_textSize_16sp).value.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = openSansFontFamily,
                textAlign = TextAlign.Center,
                letterSpacing = dimensionResource(R.dimen.textSize_0sp).value.sp
            )
        }
    }
}
/**
 * The lint check is suppressed because the content lambda never applies the Scaffold's padding
 * parameter. Instead it uses its own fixed padding of 16dp on each side and 34dp at the bottom.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun TransactionMonitoringSettingBankAccountsListCompose(resources: Resources, goBack: () -> Unit, viewModel: TransactionMonitoringSettingBankAccountsListViewModel, deleteSettingInterfaceImpl: DeleteSettingInterfaceImpl) {
    // remember keeps the view model's own state objects, not copies of them. Reading .value
    // further down subscribes this composable, so when the view model writes a new list the screen
    // redraws with it.
    val accountsList: MutableState<List<Accounts>> = remember { viewModel.bankAccountsListValue}
    val providerIconsList: MutableState<List<FtmProviderIconResponse>> = remember { viewModel.bankProviderIconsValue }
    val titleName: MutableState<String> = remember { viewModel.bankTitleNameValue }
    val padding16Dp = dimensionResource(R.dimen.dimen_16dp)
    val padding34Dp = dimensionResource(R.dimen.dimen_34dp)

    // The toolbar title is read from titleName on each composition, so a title change in the view
    // model updates the top bar. The back action just forwards to goBack.
    Scaffold(
        topBar = {
            ToolBarCompose(
                title = getTitleName(titleName),
                resources
            , goBack = { goBack() })
        },
        content = { it ->
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .background(color = bank_accounts_list_bg_color)
                    .padding(
                        PaddingValues(
                            start = padding16Dp,
                            top = 0.dp,
                            end = padding16Dp,
                            bottom = padding34Dp
                        )
                    )
                    .testTag("ftm_setting_account_list")
                    .semantics(mergeDescendants = false) {}
            )
            {
                // Passes a snapshot of the current lists. When either state changes, this call
                // runs again with the new values.
                RenderBankAccountListItems(resources, viewModel, accountsList.value, deleteSettingInterfaceImpl, getProviderIcons(providerIconsList))
            }
        }
    )
}

/**
 * Reads the current icon list. Because the read happens during composition, the caller is
 * recomposed when the value changes.
 */
private fun getProviderIcons(providerIconsList: MutableState<List<FtmProviderIconResponse>>) = providerIconsList.value
private fun getTitleName(titleName: MutableState<String>) = titleName.value
/**
 * Read inside composition by the DropdownMenu, so writes made through setExpanded reopen or close
 * it on the next frame.
 */
private fun isExpanded(expanded: MutableState<Boolean>) = expanded.value
/**
 * Writing the state value triggers recomposition of every reader of that card's flag, the
 * DropdownMenu among them. Both the overflow button and the dismiss callback go through this
 * setter.
 */
internal fun setExpanded(expanded: MutableState<Boolean>, value: Boolean) {
    expanded.value = value
}
