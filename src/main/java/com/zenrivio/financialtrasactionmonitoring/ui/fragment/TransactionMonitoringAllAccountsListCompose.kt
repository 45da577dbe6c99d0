/*
 * Renders a screen that lists the user's linked financial accounts in sections by account type,
 * with a delete menu on each row and Next and add-accounts buttons at the bottom.
 * TransactionMonitoringAllAccountsListCompose reads the account list, the provider icons and the
 * plan data from the view model. BindAllBankAccountList splits the accounts into sections by their
 * CONTAINER value. PopulateItems draws each account row and finds its icon by provider id. Taps on
 * delete, Next and add-accounts are handed to DeleteBankAccountInterfaceImpl, and no code here
 * edits the account list itself.
 */
@file:OptIn(ExperimentalComposeUiApi::class)

package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import android.annotation.SuppressLint
import android.content.res.Resources
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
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
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.rememberAsyncImagePainter
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import com.android.mcafee.theme.bank_accounts_list_bg_color
import com.android.mcafee.theme.dropdown_menu_text_color
import com.android.mcafee.theme.image_border_gray_color
import com.android.mcafee.theme.no_accounts_desc_text_color
import com.android.mcafee.theme.ns_background_gray_color
import com.android.mcafee.theme.ns_gray_800_color
import com.android.mcafee.theme.ns_gray_900_color
import com.android.mcafee.theme.ns_primary_color
import com.android.mcafee.theme.ns_title_text_color
import com.android.mcafee.theme.openSansFontFamily
import com.android.mcafee.theme.poppinsFontFamily
import com.zenrivio.financialtrasactionmonitoring.data.Accounts
import com.zenrivio.financialtrasactionmonitoring.data.FtmProviderIconResponse
import com.zenrivio.financialtrasactionmonitoring.ui.R
import com.zenrivio.financialtrasactionmonitoring.ui.viewModel.TransactionMonitoringAllAccountsListViewModel
import com.zenrivio.financialtrasactionmonitoring.util.Utils
import com.zenrivio.financialtrasactionmonitoring.utils.FTMConstants

/**
 * Screen entry point. It lays out the toolbar, a heading, a description chosen by plan, a
 * scrolling list of account sections filling the leftover height, and the bottom buttons. The lint
 * suppression covers the Scaffold content lambda, which takes innerPadding but lays out its own
 * Column without applying it.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun TransactionMonitoringAllAccountsListCompose(
    resources: Resources,
    viewModel: TransactionMonitoringAllAccountsListViewModel,
    goBack: () -> Unit,
    deleteBankAccountInterfaceImpl: DeleteBankAccountInterfaceImpl
) {
    // Read once from Resources, not through stringResource, so this composable does not track
    // configuration-driven resource changes for the title.
    val title = resources.getString(R.string.financial_monitoring_toolbar_title)
    // remember has no key, so the holder object taken on first composition is kept for the life of
    // this composition. Later updates reach the screen only through its value, which is read where
    // BindAllBankAccountList is called. A view model that swapped in a new holder object would not
    // be seen here.
    val bankAccountsList = remember { viewModel.bankAccountsList }
    // Delegated with by, so every use of bankProviderIconsList reads the current value of the one
    // remembered holder. It is not a copy taken at first composition.
    val bankProviderIconsList by remember { viewModel.bankProviderIconsValue }
    // Prefix for this screen's test tags, for example "ftm_account_list" + "_parent" gives
    // "ftm_account_list_parent". testTagsAsResourceId makes these visible as resource ids to UI
    // test tools.
    val screenName = "ftm_account_list"

    Scaffold(
        topBar = {
            ToolBarCompose(title, resources, { goBack() })
        }
    ){ innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .background(bank_accounts_list_bg_color)
                .testTag(screenName + "_parent")
                .semantics { testTagsAsResourceId = true }
                .padding(dimensionResource(R.dimen.dimen_30dp)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Fixed section heading above the list, built from the same Resources instance as the
            // title.
            Text(
                text = resources.getString(R.string.ftm_accounts),
                modifier = Modifier
                    .testTag(screenName + "_accounts")
                    .semantics { testTagsAsResourceId = true },
                color = ns_gray_900_color,
                fontSize = dimensionResource(R.dimen.dashboard_textSize_20sp).value.sp,
                fontFamily = poppinsFontFamily,
                fontWeight = FontWeight.Bold,
            )

            // The description depends on the plan. On the ultimate plan it shows
            // ftm_accounts_desc, and otherwise account_overview_desc. The same plan check later
            // decides whether investment and loan sections are added to the list.
            Text(
                text = if (FTMConstants.isFtmUltimatePlan(viewModel.getFeaturesPlanMetaData())) {
                    resources.getString(R.string.ftm_accounts_desc)
                } else{
                    resources.getString(R.string.account_overview_desc)
                },
                modifier = Modifier
                    .padding(top = dimensionResource(R.dimen.dimen_6dp))
                    .testTag(screenName + "_accounts_desc")
                    .semantics { testTagsAsResourceId = true },
                color = ns_gray_800_color,
                fontSize = dimensionResource(R.dimen.dashboard_textSize_16sp).value.sp,
                fontFamily = openSansFontFamily,
                fontWeight = FontWeight.Normal
            )

            // weight(1f) gives this column all the height left after the two texts and the bottom
            // buttons. The list scrolls inside it and the buttons stay pinned below instead of
            // being pushed off screen.
            Column(
                modifier = Modifier
                    .wrapContentHeight()
                    .weight(1f)
                    .fillMaxWidth()
                    .testTag(screenName + "_bind_bank_list")
                    .semantics { testTagsAsResourceId = true },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Passes the current value of the account holder, so a new list value recomposes
                // this call. getFeaturesPlanMetaData is called again here and goes in as
                // ftmConfigName.
                BindAllBankAccountList(
                    resources,
                    bankAccountsList.value,
                    deleteBankAccountInterfaceImpl,
                    bankProviderIconsList,
                    viewModel.getFeaturesPlanMetaData()
                )
            }
            // Placed after the weighted column inside the same parent Column, so the buttons
            // always take their natural height at the bottom.
            RenderBottomButtons(resources, deleteBankAccountInterfaceImpl)
        }
    }
}

/**
 * Builds one LazyColumn with a header for each section. Under each header there is either one
 * empty-state item or one row for each matching account. The cash and credit sections always
 * appear, and the investment and loan sections appear only when the plan check on ftmConfigName
 * passes.
 */
@Composable
fun BindAllBankAccountList(
    resources: Resources,
    bankAccountsList: List<Accounts>,
    deleteBankAccountInterfaceImpl: DeleteBankAccountInterfaceImpl,
    providerIconsList: List<FtmProviderIconResponse>,
    ftmConfigName: String
){
    Column(
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth()
    ){
        // Matching is exact and case-sensitive on CONTAINER. An account whose value is not "bank",
        // "creditCard", "investment" or "loan" appears in no section. For example, with three
        // accounts of types bank, creditCard and loan on a non-ultimate plan, the screen shows one
        // cash row and one credit row and hides the loan.
        val cashAccounts = bankAccountsList.filter { it.CONTAINER == "bank" }
        val creditAccounts = bankAccountsList.filter { it.CONTAINER == "creditCard" }
       // This weight applies inside the wrapContentHeight Column above. The LazyColumn is the part
       // that scrolls when there are more rows than fit.
       LazyColumn(
           modifier = Modifier
               .weight(1f)
               .fillMaxSize()
       ){
            // Cash section header. The title object receives the LazyItemScope as an argument. The
            // credit and investment headers below call their render functions inside with, so the
            // content object is the receiver there instead.
            item {
                CashTitleItem(resources).renderCashTitle(this)
            }
            // An empty cash list gives exactly one "no cash" item in place of rows, so the header
            // never stands alone.
            if(cashAccounts.isEmpty()){
                item { NoCashTextItem(resources).renderNoCashText(this) }
            }else {
                // items is given no key, so rows are identified by position. State remembered
                // inside PopulateItems, such as an open menu, stays with the position and not with
                // the account when the list shifts.
                items(cashAccounts){
                    PopulateItems(resources, it, deleteBankAccountInterfaceImpl, providerIconsList)
                }
            }
            item {
                with(CreditTitleContent(resources)) { renderCreditTitle() }
            }
            // Same empty-or-rows rule as the cash section, applied to credit card accounts.
            if(creditAccounts.isEmpty()){
                item { with(NoCreditMessageContent(resources)) { renderNoCreditMessage() } }
            }else {
                items(creditAccounts){
                    PopulateItems(resources, it, deleteBankAccountInterfaceImpl, providerIconsList)
                }
            }
            // Investment and loan sections are only shown on the ultimate plan
            if(FTMConstants.isFtmUltimatePlan(ftmConfigName)) {
                // These two lists are filtered only when the ultimate-plan check passes. On other
                // plans they are never computed and the sections are left out of the list
                // entirely.
                val investmentAccounts = bankAccountsList.filter { it.CONTAINER == "investment" }
                val loanAccounts = bankAccountsList.filter { it.CONTAINER == "loan" }
                item {
                    with(InvestmentTitleContent(resources)) { renderInvestmentTitle() }
                }
                if(investmentAccounts.isEmpty()){
                    item { with(NoInvestmentMessageContent(resources)) { renderNoInvestmentMessage() } }
                }else {
                    items(investmentAccounts){
                        PopulateItems(resources, it, deleteBankAccountInterfaceImpl, providerIconsList)
                    }
                }
                // The loans header and empty text follow the item-scope-argument form used for
                // cash, not the with form used for investment.
                item {
                    LoansTitleItem(resources).renderLoansTitle(this)
                }
                if(loanAccounts.isEmpty()){
                    item { NoLoansTextItem(resources).renderNoLoansText(this) }
                }else {
                    items(loanAccounts){
                        PopulateItems(resources, it, deleteBankAccountInterfaceImpl, providerIconsList)
                    }
                }
            }
            // Last item of the list, leaving 40dp of empty space after the final section.
            item {
                Spacer(modifier = Modifier.height(40.dp))
            }
        }
    }
}

/**
 * Draws one account as a card with a provider icon, the account name, the provider with a masked
 * account number, the balance and an overflow menu. Deleting is handed to the interface. The card
 * never removes itself, and it disappears only when the account list value changes upstream.
 */
@Composable
fun PopulateItems(resources: Resources, account: Accounts,
                  deleteBankAccountInterfaceImpl: DeleteBankAccountInterfaceImpl,
                  providerIconsList: List<FtmProviderIconResponse>){
    // Per-row menu visibility. It is remembered by position in the LazyColumn because the items
    // calls pass no key.
    var expanded by remember { mutableStateOf(false) }
    val shape = RoundedCornerShape(dimensionResource(R.dimen.dashboard_padding_dp_12dp))
        Card(
            modifier = Modifier
                .padding(top = dimensionResource(R.dimen.dimen_9dp))
                .background(Color.White)
                .testTag("ftm_accounts_list_items_card")
                .semantics { testTagsAsResourceId = true },
            shape = shape,
            elevation = 2.dp
        )
        {
            val linesPadding = dimensionResource(R.dimen.dimen_18dp)
            // Remembered so the press and ripple state of this row survives recomposition and is
            // not recreated on every frame.
            val interactionSource = remember { MutableInteractionSource() }
            val indication = ripple(
                color = Color.LightGray
            )
            // End padding is 0, so the trailing overflow button reaches the card's edge. The
            // clickable gives a light gray ripple on tap, and its onClick is empty.
            Row(
                modifier = Modifier
                    .padding(
                        start = linesPadding,
                        top = linesPadding,
                        end = 0.dp,
                        bottom = linesPadding
                    )
                    .clickable(
                        interactionSource = interactionSource,
                        indication = indication,
                        onClick = {}
                    )
                    .wrapContentHeight()
                    .fillMaxWidth()
                    .testTag("ftm_accounts_list_item_row")
                    .semantics { testTagsAsResourceId = true },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {

                // Finds the icon by comparing the icon entry's providerId as text with the
                // account's providerId. For example, an entry whose id prints as "1234" matches an
                // account with providerId "1234". The first match's favicon is used, and with no
                // match the url is an empty string. The filter runs twice, once to test and once
                // to take the element.
                val url = if(providerIconsList.filter { it.providerId.toString() == account.providerId}.isNotEmpty()) {
                    providerIconsList.filter { it.providerId.toString() == account.providerId }[0].favicon.toString()
                }else{
                    ""
                }
                // A 45dp circular frame with a gray border and background that holds the provider
                // icon. clip comes before border and background, so both are drawn inside the
                // circle.
                Box(
                    modifier = Modifier
                        .size(dimensionResource(R.dimen.dimen_45dp))
                        .clip(CircleShape)
                        .border(
                            width = 1.5.dp,
                            color = image_border_gray_color,
                            shape = CircleShape
                        )
                        .background(ns_background_gray_color),
                    contentAlignment = Alignment.TopStart
                ){
                    // Coil loads the favicon url with an SVG decoder, so vector favicons can be
                    // drawn. The default bank icon is set both as the placeholder while loading
                    // and as the image shown on error.
                    Image(
                        painter = rememberAsyncImagePainter(
                            ImageRequest.Builder(LocalContext.current).data(url)
                                .decoderFactory(SvgDecoder.Factory())
                                .error(R.drawable.ic_ftm_bank_default_icon)
                                .placeholder(R.drawable.ic_ftm_bank_default_icon)
                                .build()
                        ),
                        contentDescription = " ",
                        modifier = Modifier
                            .padding(dimensionResource(R.dimen.dimen_10dp))
                            .size(dimensionResource(R.dimen.dimen_40dp))
                            .align(Alignment.Center)
                            .testTag("ftm_setting_account_list_icon")
                            .semantics { testTagsAsResourceId = true },
                        alignment = Alignment.Center
                    )
                }

                // weight(1f) takes the width between the icon and the balance. A long account name
                // wraps here instead of pushing the balance and menu off the card.
                Column(
                    modifier = Modifier
                        .padding(start = dimensionResource(R.dimen.dimen_8dp))
                        .fillMaxWidth()
                        .weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = account.accountName,
                        modifier = Modifier
                            .testTag("ftm_accounts_list_account_name")
                            .semantics { testTagsAsResourceId = true },
                        color = ns_title_text_color,
                        fontSize = dimensionResource(R.dimen.dashboard_textSize_14sp).value.sp,
                        fontFamily = openSansFontFamily,
                        fontWeight = FontWeight.SemiBold
                    )

                    // Shows the provider name, then "....", then at most the last four digits in
                    // parentheses. For example "123456789" becomes "Bank (....6789)". A number of
                    // four or fewer characters, such as "12", is shown whole: "Bank (....12)".
                    Text(
                        text = account.providerName + " (" + "...." + (if (account.accountNumber.length > 4) account.accountNumber.takeLast(
                            4
                        ) else account.accountNumber) + ")",
                        modifier = Modifier
                            .padding(
                                start = 0.dp,
                                top = dimensionResource(R.dimen.dimen_4dp),
                                end = 0.dp,
                                bottom = 0.dp
                            )
                            .testTag("ftm_accounts_list_provider")
                            .semantics { testTagsAsResourceId = true },
                        color = no_accounts_desc_text_color,
                        fontSize = dimensionResource(R.dimen.dashboard_textSize_12sp).value.sp,
                        fontFamily = openSansFontFamily,
                        fontWeight = FontWeight.Normal
                    )
                }

                // Currency symbol from the balance's currency code followed by the formatted
                // amount. Both formatting rules live in Utils, and the empty string in between
                // adds nothing.
                Text(
                    text = Utils.getCurrencySymbol(account.balance.currency) + "" + Utils.getCurrencyFormat(account.balance.amount),
                    modifier = Modifier
                        .testTag("ftm_accounts_list_balance")
                        .semantics { testTagsAsResourceId = true },
                    color = ns_title_text_color,
                    fontSize = dimensionResource(R.dimen.dashboard_textSize_14sp).value.sp,
                    fontFamily = openSansFontFamily,
                    fontWeight = FontWeight.SemiBold
                )

                // Wraps the button and the menu together so the DropdownMenu is positioned
                // relative to this box, next to the overflow icon.
                Box(
                    modifier = Modifier
                        .testTag("ftm_accounts_list_popup")
                        .semantics { testTagsAsResourceId = true },
                    contentAlignment = Alignment.TopStart
                ) {
                    // Opening only sets the flag. Recomposition then shows the DropdownMenu below,
                    // because it reads expanded.
                    IconButton(onClick = { expanded = true }) {
                        Icon(
                            Icons.Filled.MoreVert,
                            tint = ns_title_text_color,
                            contentDescription = "Localized description"
                        )
                    }
                    // A tap outside the menu or a back press triggers onDismissRequest, which
                    // closes it without deleting anything.
                    DropdownMenu(
                        expanded = expanded,
                        onDismissRequest = { expanded = false }
                    ) {
                        // The menu closes before the deletion is handed off. deleteBankAccount
                        // receives the whole Accounts object, and any confirmation or list update
                        // happens beyond this composable.
                        DropdownMenuItem(
                            onClick = {
                                expanded = false
                                deleteBankAccountInterfaceImpl.deleteBankAccount(account)
                            }
                        ) {
                            // The test tag is the localized delete string, so unlike the fixed
                            // tags elsewhere it changes with the device language.
                            Text(
                                text = resources.getString(R.string.ftm_delete_accounts),
                                color = dropdown_menu_text_color,
                                fontSize = dimensionResource(R.dimen.dashboard_textSize_14sp).value.sp,
                                fontFamily = openSansFontFamily,
                                fontWeight = FontWeight.SemiBold,
                                textAlign = TextAlign.Start,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .testTag(stringResource(R.string.ftm_delete_accounts))
                                    .semantics {
                                        // Gives accessibility services a click label naming the
                                        // delete action. The action is null, so the real click is
                                        // still handled by the DropdownMenuItem's onClick.
                                        this.onClick(
                                            label = resources.getString(R.string.ftm_delete_accounts),
                                            action = null
                                        )
                                    },
                            )
                        }
                    }
                }
        }
    }
}

/**
 * Two stacked actions below the list. Next calls navigateNext and the text button calls
 * addMoreAccounts, and neither looks at the account list.
 */
@Composable
fun RenderBottomButtons(resources: Resources, deleteBankAccountInterfaceImpl: DeleteBankAccountInterfaceImpl){
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.Start
    ) {
        // Shape, colors, padding and minimum height are resolved from resources on each
        // composition and used only by the Next button.
        val buttonShape = RoundedCornerShape(dimensionResource(R.dimen.dashboard_padding_dp_32dp))
        val buttonColors = ButtonDefaults.buttonColors(
            backgroundColor = colorResource(R.color.primary_button_tint_color),
            contentColor = colorResource(R.color.primary_btn_text_selector)
        )
        val buttonPaddingValues = PaddingValues(dimensionResource(R.dimen.dimen_10dp))
        val buttonHeight = dimensionResource(R.dimen.dashboard_padding_dp_24dp)
        // enabled is fixed to true, so Next can be tapped even when every section shows its
        // empty-state text.
        Button(
            onClick = { deleteBankAccountInterfaceImpl.navigateNext() },
            enabled = true,
            shape = buttonShape,
            colors = buttonColors,
            modifier = Modifier
                .fillMaxWidth()
                .defaultMinSize(minWidth = ButtonDefaults.MinWidth, minHeight = buttonHeight)
                .padding(
                    start = 0.dp,
                    top = dimensionResource(R.dimen.dimen_16dp),
                    end = 0.dp,
                    bottom = 0.dp
                )
                .testTag("ftm_accounts_list_next_btn")
                .semantics { testTagsAsResourceId = true },
            contentPadding = buttonPaddingValues
        ) {
            // The explicit White color overrides the contentColor from buttonColors for this
            // label.
            Text(
                text = resources.getString(R.string.btn_next),
                color = Color.White,
                fontSize = dimensionResource(R.dimen.dashboard_textSize_16sp).value.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = poppinsFontFamily,
                letterSpacing = dimensionResource(R.dimen.textSize_0sp).value.sp,
                textAlign = TextAlign.Center
            )
        }
        // Centered within the column, unlike the full-width Next button above it. Its label uses
        // the primary color and has no background.
        TextButton(
            onClick = {
                deleteBankAccountInterfaceImpl.addMoreAccounts()
            },
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .testTag("ftm_accounts_list_add_btn")
                .semantics { testTagsAsResourceId = true }) {
            Text(
                text = resources.getString(R.string.add_accounts),
                color = ns_primary_color,
                fontSize = dimensionResource(R.dimen.dashboard_textSize_16sp).value.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = poppinsFontFamily,
                letterSpacing = dimensionResource(R.dimen.textSize_0sp).value.sp,
                textAlign = TextAlign.Center
            )
        }
    }
}
