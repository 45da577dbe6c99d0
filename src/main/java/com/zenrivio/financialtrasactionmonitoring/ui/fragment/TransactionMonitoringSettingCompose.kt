/*
 * Builds the transaction monitoring settings screen in Jetpack Compose. It has a toolbar, a
 * general section of up to three navigation rows, and a section listing monitored bank accounts
 * taken from TransactionMonitoringSettingsViewModel. TransactionMonitoringSettingCompose reads the
 * view model's accountsList state and a one-time setup check, then hands both to
 * RenderBanksListItems. That shows either an empty-state message or a lazy list of
 * PopulateSettingsItem rows, followed by an optional RenderUnEnroll link. Every click handler
 * defined here forwards to a method of the passed NSSettingInterfaceImpl; ShowSettingItem picks
 * among three of them by an integer index, and RenderBottomButton reuses the link-more and
 * unenroll callbacks.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import android.annotation.SuppressLint
import android.content.res.Resources
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.android.mcafee.theme.no_accounts_desc_text_color
import com.android.mcafee.theme.ns_gray_900_color
import com.android.mcafee.theme.ns_primary_color
import com.android.mcafee.theme.ns_subtitle_text_color
import com.android.mcafee.theme.ns_title_text_color
import com.android.mcafee.theme.openSansFontFamily
import com.android.mcafee.theme.poppinsFontFamily
import com.zenrivio.financialtrasactionmonitoring.ui.R
import com.zenrivio.financialtrasactionmonitoring.ui.viewModel.TransactionMonitoringSettingsViewModel

/**
 * The Scaffold content lambda below ignores its PaddingValues argument, and the annotation
 * silences the lint check for that. The screen recomposes whenever accountsList.value changes,
 * because reading a MutableState's value during composition subscribes to it.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun TransactionMonitoringSettingCompose(
    resources: Resources,
    goBack: () -> Unit,
    goToDashboard: () -> Unit,
    viewModel: TransactionMonitoringSettingsViewModel,
    settingInterfaceImpl: NSSettingInterfaceImpl
) {
    // Without a key, remember keeps returning the same MutableState object across recompositions,
    // so new lists the view model writes into it still reach this screen through .value.
    val accountsList: MutableState<List<TransactionMonitoringSettingsViewModel.BankAccountData>> = remember {
        viewModel.accountsList
    }
    // Evaluated only on first composition and then cached. Later changes in what
    // isTransactionMonitoringSetupNotDone() would return are not seen until this composable leaves
    // and re-enters composition.
    val isUserEntitled = remember {
        viewModel.isTransactionMonitoringSetupNotDone()
    }

    val ftmTitle: String = resources.getString(R.string.financial_monitoring_setting_toolbar_title)

    // Applied to the content Column: 30dp start and end insets and 34dp bottom inset. The testTag
    // is for UI tests, and mergeDescendants = false keeps each child its own accessibility node.
    val scaffoldModifier = Modifier
        .fillMaxWidth()
        .fillMaxHeight()
        .padding(
            start = dimensionResource(id = R.dimen.dimen_30dp),
            end = dimensionResource(id = R.dimen.dimen_30dp),
            bottom = dimensionResource(id = R.dimen.dimen_34dp)
        )
        .testTag("ftm_settings")
        .semantics(mergeDescendants = false) {}
    Scaffold(
        topBar = { ToolBarCompose(ftmTitle, resources, goBack) },
    ) {
        Column(
            modifier = scaffoldModifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Kotlin's uppercase() uses invariant-locale rules, so the heading casing does not
            // depend on the device language. The fontSize reuses the Dp number as sp, so a
            // dimension resolving to 14.dp becomes 14.sp and follows the user's font scale.
            Text(
                text = resources.getString(R.string.general).uppercase(),
                modifier = Modifier
                    .padding(top = dimensionResource(id = R.dimen.dimen_35dp))
                    .testTag("ftm_settings_general")
                    .semantics { },
                color = ns_subtitle_text_color,
                fontSize = dimensionResource(R.dimen.dashboard_textSize_14sp).value.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = poppinsFontFamily
            )
            // The notification-limit item shows when there is at least one account,
            // getFTMBankAccountsList() is above zero, or isUserEntitled is false;
            // it is hidden only when all three fail.
            if (accountsList.value.isNotEmpty() || (viewModel.getFTMBankAccountsList()) > 0 || !isUserEntitled) {
                // The trailing 1 makes this row call notificationClick() when tapped.
                ShowSettingItem(
                    resources,
                    R.drawable.ic_transaction_history,
                    resources.getString(R.string.ftm_notification_limit),
                    settingInterfaceImpl,
                    1
                )
            }
            // Always shown, unlike the row above; index 2 routes the tap to
            // clickLinkMoreAccounts().
            ShowSettingItem(
                resources,
                R.drawable.ic_link_accounts,
                resources.getString(R.string.add_accounts),
                settingInterfaceImpl,
                2
            )
            // Index 3 routes the tap to onAboutClick().
            ShowSettingItem(
                resources,
                R.drawable.ic_about_info_ftm,
                resources.getString(R.string.how_ftm_works),
                settingInterfaceImpl,
                3
            )
            Text(
                text = resources.getString(R.string.monitored_accounts).uppercase(),
                modifier = Modifier
                    .padding(top = dimensionResource(id = R.dimen.dimen_35dp))
                    .testTag("ftm_settings_monitored_accounts")
                    .semantics { },
                color = ns_subtitle_text_color,
                fontSize = dimensionResource(R.dimen.dashboard_textSize_14sp).value.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = poppinsFontFamily
            )
            // Passes the current list snapshot rather than the state object, so the child
            // re-renders only when this composable recomposes after a list change.
            RenderBanksListItems(resources, viewModel, accountsList.value, settingInterfaceImpl, isUserEntitled)
        }
    }
}

/**
 * Draws one general-section row: icon, title and right arrow. A tap is dispatched by index: 1, 2
 * and 3 map to notificationClick, clickLinkMoreAccounts and onAboutClick. Any other index still
 * renders, but tapping it does nothing.
 */
@Composable
fun ShowSettingItem(
    resources: Resources,
    icon: Int,
    title: String,
    settingInterfaceImpl: NSSettingInterfaceImpl,
    index: Int
) {
    // Remembered so the press and ripple state survive recomposition. Each call site holds its own
    // instance.
    val interactionSource = remember { MutableInteractionSource() }
    // clickable comes first in the chain, so the touch area and the unbounded light-gray ripple
    // include the 15dp top padding added after it.
    var itemModifier = Modifier
        .clickable(
            interactionSource = interactionSource,
            indication = ripple(bounded = false, color = Color.LightGray),
            onClick = {
                when (index) {
                    1 -> settingInterfaceImpl.notificationClick()
                    2 -> settingInterfaceImpl.clickLinkMoreAccounts()
                    3 ->  {
                        settingInterfaceImpl.onAboutClick()
                    }
                }
            }
        )
        .wrapContentHeight()
        .fillMaxWidth()
        .padding(
            start = 0.dp,
            end = 0.dp,
            top = dimensionResource(id = R.dimen.dimen_15dp),
            bottom = 0.dp
        )
        .testTag("ftm_settings_general_item")
        .semantics(mergeDescendants = false) {}

    var settingsItemRowSize: Modifier = Modifier.fillMaxWidth()

    Row(
        modifier = itemModifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The three children carry weights 1, 8 and 1, so a 300dp wide row gives the icon 30dp,
        // the title 240dp and the arrow 30dp.
        val iconModifier = settingsItemRowSize
            .weight(1f)
            .testTag("ftm_settings_general_icon")
            .semantics { }
        Column(
            modifier = iconModifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // contentDescription is null, so screen readers skip the icon and rely on the title
            // text.
            Image(
                painter = painterResource(id = icon),
                contentDescription = null,
                modifier = Modifier,
            )
        }
        val titleModifier = Modifier
            .weight(8f)
            .testTag("ftm_settings_title_text")
            .semantics { }
        Text(
            text = title,
            modifier = titleModifier,
            color = ns_gray_900_color,
            fontSize = dimensionResource(R.dimen.dashboard_textSize_14sp).value.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = poppinsFontFamily,
        )

        val arrowModifier = settingsItemRowSize
            .weight(1f)
        // Center and End place the arrow at the right edge of its tenth of the row, vertically
        // centered in that column.
        Column(
            modifier = arrowModifier,
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.End,
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_right_arrow_cf),
                contentDescription = null,
                modifier = Modifier
                    .size(width = dimensionResource(id = R.dimen.dimen_24dp), height = dimensionResource(id = R.dimen.dimen_24dp))
                    .testTag("ftm_settings_arrow")
                    .semantics {  },
            )
        }
    }
}


/**
 * Renders the monitored-accounts section. An empty list shows a fixed description string.
 * Otherwise it shows a LazyColumn with one PopulateSettingsItem per entry and a trailing slot that
 * may hold the unenroll link.
 */
@Composable
fun RenderBanksListItems(
    resources: Resources,
    viewModel: TransactionMonitoringSettingsViewModel,
    accountsList: List<TransactionMonitoringSettingsViewModel.BankAccountData>,
    settingInterfaceImpl: NSSettingInterfaceImpl,
    isUserEntitled: Boolean,
) {
    val modifier = Modifier
        .fillMaxWidth()
        .testTag("ftm_settings_bank_list_items")
        .semantics(mergeDescendants = false) {}
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        if (accountsList.isEmpty()) {
            // weight(1f) makes the message block take the height left in this Column after any
            // unweighted siblings.
            val textMessageBlockModifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .testTag("ftm_settings_no_monitored_accounts")
                .semantics { }
            Column(
                modifier = textMessageBlockModifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                val txt = resources.getString(R.string.ftm_no_accounts_desc)
                // TextAlign.Center centers lines only within the Text's own bounds. The parent
                // Column's Start alignment still places the block at the left.
                Text(
                    text = txt,
                    color = no_accounts_desc_text_color,
                    fontSize = dimensionResource(R.dimen.dashboard_textSize_14sp).value.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = openSansFontFamily,
                    textAlign = TextAlign.Center
                )
            }
        } else {
            // Weight plus fillMaxSize give the LazyColumn a bounded height within the screen's
            // fixed-height Column, so the account rows scroll inside it.
            val bankListModifier = Modifier
                .weight(1f)
                .fillMaxSize()
                .padding(top = dimensionResource(id = R.dimen.dimen_10dp))
                .testTag("ftm_settings_items")
                .semantics { }
            LazyColumn(
                modifier = bankListModifier
            ) {
                // No key is given, so rows are identified by position. Remembered row state, such
                // as each row's interaction source, follows the index rather than the account.
                items(accountsList) { accounts ->
                    PopulateSettingsItem(resources, accounts, viewModel, settingInterfaceImpl)
                }
                // This trailing item is always added to the list, even when the condition below
                // leaves it empty.
                item {
                    // The unenroll link is emitted only when the list is non-empty,
                    // getFTMBankAccountsList() is not above zero, and isUserEntitled is true;
                    // since this branch already requires a non-empty list, the isEmpty check here
                    // never matches.
                    if (!(accountsList.isEmpty() || (viewModel.getFTMBankAccountsList()) > 0) && isUserEntitled) {
                        RenderUnEnroll(settingInterfaceImpl)
                    }
                }
            }
        }
    }
}

/**
 * Draws one monitored bank row: the account's icon, its bankName, and a count of the entries in
 * its accountsList. Tapping anywhere on the row passes the whole BankAccountData to
 * monitorAccountsItemClick.
 */
@SuppressLint("StringFormatMatches")
@Composable
fun PopulateSettingsItem(
    resources: Resources,
    accounts: TransactionMonitoringSettingsViewModel.BankAccountData,
    viewModel: TransactionMonitoringSettingsViewModel,
    settingInterfaceImpl: NSSettingInterfaceImpl
) {
    val interactionSource = remember { MutableInteractionSource() }
    // mergeDescendants = true makes screen readers treat the row as a single node, reading the
    // bank name and linked count together. The inner nodes' own false flags do not stop that
    // merge.
    val rowModifier = Modifier
        .clickable(
            interactionSource = interactionSource,
            indication = ripple(bounded = false, color = Color.LightGray),
            onClick = {
                settingInterfaceImpl.monitorAccountsItemClick(accounts)
            }
        )
        .wrapContentHeight()
        .fillMaxWidth()
        .padding(
            top = dimensionResource(id = R.dimen.dimen_10dp),
            start = 0.dp,
            end = 0.dp,
            bottom = dimensionResource(id = R.dimen.dimen_10dp)
        )
        .testTag("ftm_settings_row")
        .semantics(mergeDescendants = true) {}
    Row(
        modifier = rowModifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Uses the same 1, 8 and 1 weights as ShowSettingItem, so the icon and arrow columns take
        // the same share of width as the general rows above.
        val iconModifier = Modifier
            .fillMaxWidth()
            .weight(1f)
        Column(
            modifier = iconModifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // accounts.icon is used as a drawable resource id. The 5dp top padding lowers the icon
            // toward the bank name's first line.
            Image(
                painter = painterResource(id = (accounts.icon)),
                contentDescription = null,
                modifier = Modifier
                    .padding(
                        top = dimensionResource(id = R.dimen.dimen_5dp)
                    )
                    .testTag("ftm_settings_account_icon")
                    .semantics(mergeDescendants = false) {},
            )
        }
        // The 4dp start padding is inside the weighted eight-tenths share, so it narrows the text
        // area rather than the row.
        val textModifier = Modifier
            .weight(8f)
            .padding(
                start = dimensionResource(
                    id = R.dimen.dimen_4dp
                ), end = 0.dp
            )
        Column(
            modifier = textModifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = accounts.bankName,
                modifier = Modifier
                    .testTag("ftm_settings_bank_name")
                    .semantics(mergeDescendants = false) {},
                color = ns_gray_900_color,
                fontSize = dimensionResource(R.dimen.dashboard_textSize_14sp).value.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = poppinsFontFamily,
            )
            // Builds a count followed by a space and the linked_accounts string. With three
            // entries the text starts with "3 ", and the primary-color span covers index 0 to 1,
            // so only the digit is tinted; with twelve entries it covers 0 to 2.
            val linkedAccountTxt = buildAnnotatedString {
                val msgStrLinkedAccountsCount =
                    accounts.accountsList.size.toString()
                append(msgStrLinkedAccountsCount)
                append(" ")
                append(resources.getString(R.string.linked_accounts))
                addStyle(
                    style = SpanStyle(color = ns_primary_color),
                    start = 0,
                    end = msgStrLinkedAccountsCount.length
                )
            }
            // ns_title_text_color applies to the whole string, and the span from linkedAccountTxt
            // overrides it for the count digits only.
            Text(
                text = linkedAccountTxt,
                modifier = Modifier
                    .testTag("ftm_settings_linked_accounts")
                    .semantics(mergeDescendants = false) {},
                color = ns_title_text_color,
                fontSize = dimensionResource(R.dimen.dashboard_textSize_12sp).value.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = poppinsFontFamily,
            )
        }
        val arrowModifier = Modifier
            .fillMaxWidth()
            .weight(1f)
        Column(
            modifier = arrowModifier,
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.End,
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_right_arrow_cf),
                contentDescription = null,
                modifier = Modifier
                    .size(width = dimensionResource(id = R.dimen.dimen_24dp), height = dimensionResource(id = R.dimen.dimen_24dp))
                    .testTag("ftm_settings_right_arrow")
                    .semantics(mergeDescendants = false) {},
            )
        }
    }
}

/**
 * Renders the right-aligned unenroll link, an icon followed by the unenroll string, which calls
 * clickUnenrollAccounts() on tap.
 */
@Composable
fun RenderUnEnroll(settingInterfaceImpl: NSSettingInterfaceImpl) {
    val columnModifier = Modifier
        .fillMaxWidth()
        .padding(top = dimensionResource(id = R.dimen.dimen_20dp))
    // Alignment.End pushes the link to the right edge of the full-width, 20dp top-padded column.
    Column(
        modifier = columnModifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.End,
    ) {
        val interactionSource = remember { MutableInteractionSource() }
        // Only the Row is clickable, so the tap target covers just the icon and label, not the
        // full width.
        Row(
            modifier = Modifier.clickable(
                interactionSource = interactionSource,
                indication = ripple(bounded = false, color = Color.LightGray),
                onClick = {
                    settingInterfaceImpl.clickUnenrollAccounts()
                }
            ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            val imageSize = dimensionResource(id = R.dimen.dimen_22dp)
            Image(
                modifier = Modifier
                    .size(width = imageSize, height = imageSize),
                painter = painterResource(id = R.drawable.ic_ftm_unroll_icon),
                contentDescription = null
            )
            val padding = dimensionResource(id = R.dimen.dimen_9dp)
            // The 5dp top padding on the label shifts it down relative to the 22dp icon, which the
            // Row otherwise centers vertically.
            val topPadding = dimensionResource(id = R.dimen.dimen_5dp)
            Text(
                text = stringResource(id = R.string.unenroll),
                modifier = Modifier
                    .padding(
                        start = padding, top = topPadding
                    ),
                color = ns_primary_color,
                fontSize = dimensionResource(R.dimen.dashboard_textSize_16sp).value.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = poppinsFontFamily,
            )
        }
    }
}

/**
 * Renders a full-width link-more-accounts button with an unenroll text button centered below it.
 * These two taps call the same callbacks as general row index 2 and RenderUnEnroll.
 */
@Composable
fun RenderBottomButton(
    resources: Resources,
    settingInterfaceImpl: NSSettingInterfaceImpl,
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.Start,
    ) {
        // All four corners use the same 32dp radius.
        val roundedCornerShape = RoundedCornerShape(
            topStart = dimensionResource(id = R.dimen.dashboard_padding_dp_32dp),
            topEnd = dimensionResource(id = R.dimen.dashboard_padding_dp_32dp),
            bottomStart = dimensionResource(id = R.dimen.dashboard_padding_dp_32dp),
            bottomEnd = dimensionResource(id = R.dimen.dashboard_padding_dp_32dp)
        )
        // The background and content colors come from color resources rather than the theme
        // constants used elsewhere in this screen.
        val buttonColors = ButtonDefaults.buttonColors(
            backgroundColor = colorResource(id = R.color.primary_button_tint_color),
            contentColor = colorResource(id = R.color.primary_btn_text_selector)
        )
        // Same action as the general-section row with index 2.
        Button(
            onClick = { settingInterfaceImpl.clickLinkMoreAccounts() },
            modifier = Modifier
                .fillMaxWidth()
                .defaultMinSize(
                    minWidth = ButtonDefaults.MinWidth,
                    minHeight = dimensionResource(id = R.dimen.dashboard_padding_dp_24dp)
                )
                .padding(
                    top = dimensionResource(
                        id = R.dimen.dimen_35dp
                    )
                )
                .testTag("ftm_settings_link_more_btn")
                .semantics(mergeDescendants = false) {},
            shape = roundedCornerShape,
            colors = buttonColors,
            contentPadding = PaddingValues(dimensionResource(id = R.dimen.dimen_10dp)),
        ) {
            // Color.White passed here takes precedence over the contentColor from buttonColors for
            // this label. Letter spacing is read from a dimension and converted the same way as
            // the font sizes.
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
        // align(CenterHorizontally) overrides the Column's Start alignment for this child only.
        // The 12dp top padding separates it from the button above.
        val bottomButtonModifier = Modifier
            .align(Alignment.CenterHorizontally)
            .padding(
                top = dimensionResource(id = R.dimen.dimen_12dp)
            )
            .testTag("ftm_settings_unenroll_btn")
            .semantics(mergeDescendants = false) {}
        // Calls the same clickUnenrollAccounts() as the link drawn by RenderUnEnroll.
        TextButton(
            onClick = {
                settingInterfaceImpl.clickUnenrollAccounts()
            },
            modifier = bottomButtonModifier
        ) {
            Text(
                resources.getString(R.string.unenroll),
                color = ns_primary_color,
                fontSize = dimensionResource(R.dimen.dashboard_textSize_16sp).value.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = openSansFontFamily,
                letterSpacing = dimensionResource(R.dimen.textSize_0sp).value.sp,
                textAlign = TextAlign.Center
            )
        }
    }
}
