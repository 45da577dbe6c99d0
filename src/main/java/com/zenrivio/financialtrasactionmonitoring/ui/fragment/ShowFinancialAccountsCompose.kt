/*
 * Builds the accounts section of the transaction monitoring dashboard with Compose. Accounts are
 * grouped by their CONTAINER value into cash and credit sections, and also into investment and
 * loan sections when the config name is an ultimate plan. Each section shows either a header with
 * up to three account rows, or an empty-state view that sends one analytics event. Each row takes
 * its favicon, masked number, balance and refresh text from the account and the view model, and
 * sends its taps to TransactionDashboardInterfaceImpl. Small helpers read and write MutableState
 * values, and startRefresh launches a coroutine that sets the refreshing flag before it calls the
 * view model's refresh.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import android.content.res.Resources
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.zenrivio.financialtrasactionmonitoring.data.Accounts
import com.zenrivio.financialtrasactionmonitoring.data.FtmProviderIconResponse
import com.zenrivio.financialtrasactionmonitoring.ui.R
import com.zenrivio.financialtrasactionmonitoring.ui.viewModel.TransactionMonitoringDashboardViewModel
import com.zenrivio.financialtrasactionmonitoring.utils.FTMConstants
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.remember
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.rememberAsyncImagePainter
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import com.android.mcafee.theme.image_border_gray_color
import com.android.mcafee.theme.no_accounts_desc_text_color
import com.android.mcafee.theme.ns_background_gray_color
import com.android.mcafee.theme.ns_title_text_color
import com.android.mcafee.theme.openSansFontFamily
import com.zenrivio.financialtrasactionmonitoring.util.Utils
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.testTagsAsResourceId
import com.android.mcafee.theme.ns_gray_800_color
import com.android.mcafee.theme.ns_primary_color
import com.android.mcafee.theme.poppinsFontFamily
import androidx.compose.runtime.MutableState
import com.zenrivio.android.debug.McLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Sections are always drawn in the same order: cash, credit, then investment and loan for the
 * ultimate plan. A section is chosen by exact, case-sensitive matching of CONTAINER against a
 * literal tag, so an account whose CONTAINER matches none of these tags appears in no section.
 */
@Composable
fun BindBankAccountList(
    resources: Resources,
    accountsList: List<Accounts>,
    screenName: String,
    ftmConfigName: String,
    transactionDashboardInterfaceImpl: TransactionDashboardInterfaceImpl,
    viewModel: TransactionMonitoringDashboardViewModel,
    providerIconsList: List<FtmProviderIconResponse>
) {
    // Matches CONTAINER exactly, so "Bank" or "bank " would not match.
    val CASH_TAG = "bank"
    val CREDIT_TAG = "creditCard"
    // Holds only the account of the current loop step and is reused by all four loops.
    var accounts: Accounts
    Column(
        modifier = Modifier
            .padding(bottom = dimensionResource(id = R.dimen.dimen_30dp)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
            // Each section shows at most the first three accounts of its type
            val cashAccountList = accountsList.filter { it.CONTAINER == CASH_TAG }.take(3)
            // A list of five credit cards therefore shows only the first three, in the order they
            // arrive in accountsList.
            val creditCardAccountsList = accountsList.filter { it.CONTAINER == CREDIT_TAG }.take(3)
            if (cashAccountList.isNotEmpty()) {
                // The header gets the whole accountsList, not cashAccountList, so "see all" hands
                // over every account of every type together with the header text.
                RenderItemHeader(
                    resources, resources.getString(R.string.ftm_cash), screenName, transactionDashboardInterfaceImpl, accountsList
                )

                for (i in cashAccountList.indices) {
                    accounts = cashAccountList[i]

                    // The last argument is the type string that accountsItemClick receives. It is
                    // not always the CONTAINER tag: the credit section passes "credit_card" while
                    // it filters on "creditCard".
                    PopulateRowItems(
                        resources,
                        accounts,
                        screenName,
                        transactionDashboardInterfaceImpl,
                        viewModel,
                        providerIconsList,"bank")
                }
            } else {
                // The empty view gets the section title and its "no accounts" message, plus the
                // same screen name and click handler that the filled section would use.
                ShowEmptyListCompose(
                    resources.getString(R.string.ftm_cash),
                    resources.getString(R.string.ftm_no_cash_bank_accounts_text),
                    resources,
                    screenName,
                    transactionDashboardInterfaceImpl
                )
                // This call runs in an effect, so it is sent once when this branch enters the
                // composition, not on each recomposition.
                LaunchedEffect(Unit) {
                    // The screen name "ftm_accounts" is the same for all four sections; only the
                    // second value tells which section was empty.
                    viewModel.sendFTMAccountsScreenAnalytics("ftm_accounts", "add_more_cash_accounts")
                }
            }
            // Credit is checked on its own, so an empty cash section and a filled credit section
            // can appear together.
            if (creditCardAccountsList.isNotEmpty()) {
                RenderItemHeader(
                    resources, resources.getString(R.string.ftm_credit), screenName, transactionDashboardInterfaceImpl, accountsList
                )
                for (i in creditCardAccountsList.indices) {
                    accounts = creditCardAccountsList[i]
                    PopulateRowItems(
                        resources,
                        accounts,
                        screenName,
                        transactionDashboardInterfaceImpl,
                        viewModel,
                        providerIconsList,"credit_card")
                }
            } else {
                ShowEmptyListCompose(
                    resources.getString(R.string.ftm_credit),
                    resources.getString(R.string.ftm_no_credit_bank_accounts_text),
                    resources,
                    screenName,
                    transactionDashboardInterfaceImpl
                )
                // If credit accounts appear and then vanish again, this branch leaves and
                // re-enters the composition, so the event is sent again.
                LaunchedEffect(Unit) {
                    viewModel.sendFTMAccountsScreenAnalytics("ftm_accounts", "add_more_credit_accounts")
                }
            }
            // On other plans the investment and loan sections, their empty views and their
            // analytics events are skipped entirely.
            if (FTMConstants.isFtmUltimatePlan(ftmConfigName)) {
                // These tags are inline literals, unlike CASH_TAG and CREDIT_TAG, and they are
                // capped at three in the same way.
                val investmentAccountList = accountsList.filter { it.CONTAINER == "investment" }.take(3)
                val loanAccountList = accountsList.filter { it.CONTAINER == "loan" }.take(3)
                // Same header-or-empty choice as cash and credit, with "investment" as the type
                // passed on to the row.
                if (investmentAccountList.isNotEmpty()) {
                    RenderItemHeader(
                        resources, resources.getString(R.string.ftm_investment), screenName, transactionDashboardInterfaceImpl, accountsList
                    )
                    for (i in investmentAccountList.indices) {
                        accounts = investmentAccountList[i]
                        PopulateRowItems(
                            resources,
                            accounts,
                            screenName,
                            transactionDashboardInterfaceImpl,
                            viewModel,
                            providerIconsList,"investment")
                    }
                } else {
                    ShowEmptyListCompose(
                        resources.getString(R.string.ftm_investment),
                        resources.getString(R.string.ftm_no_investment_bank_accounts_text),
                        resources,
                        screenName,
                        transactionDashboardInterfaceImpl
                    )
                    LaunchedEffect(Unit) {
                        viewModel.sendFTMAccountsScreenAnalytics("ftm_accounts", "add_more_investment_accounts")
                    }
                }
                // With an ultimate plan and no loan accounts, the loan empty view is drawn and its
                // analytics event is sent.
                if (loanAccountList.isNotEmpty()) {
                    RenderItemHeader(
                        resources, resources.getString(R.string.ftm_loans), screenName, transactionDashboardInterfaceImpl, accountsList
                    )
                    // Each loan row is passed the type "loan" for its click.
                    for (i in loanAccountList.indices) {
                        accounts = loanAccountList[i]

                        PopulateRowItems(
                            resources,
                            accounts,
                            screenName,
                            transactionDashboardInterfaceImpl,
                            viewModel,
                            providerIconsList,"loan")
                    }
                } else {
                    ShowEmptyListCompose(
                        resources.getString(R.string.ftm_loans),
                        resources.getString(R.string.ftm_no_loans_bank_accounts_text),
                        resources,
                        screenName,
                        transactionDashboardInterfaceImpl
                    )
                    LaunchedEffect(Unit) {
                        viewModel.sendFTMAccountsScreenAnalytics("ftm_accounts", "add_more_loan_accounts")
                    }
                }
            }
        }

}

// Builds the row that displays one financial account: its icon, name, provider, balance, reconnect and arrow.
@Composable
fun PopulateRowItems(
    resources: Resources,
    account: Accounts,
    screenName: String,
    transactionDashboardInterfaceImpl: TransactionDashboardInterfaceImpl,
    viewModel: TransactionMonitoringDashboardViewModel,
    providerIconsList: List<FtmProviderIconResponse>,
    accountType: String
) {
    // The whole row is clickable with no ripple (indication = null). A remembered interaction
    // source keeps the same instance across recompositions.
    Row(modifier = Modifier
            .padding(top = dimensionResource(R.dimen.dimen_18dp), bottom = dimensionResource(R.dimen.dimen_18dp))
            .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {
                // A disconnected account never opens its details from the row; the reconnect text
                // is its only action.
                if (!viewModel.isAccountDisConnected(account)) {
                    transactionDashboardInterfaceImpl.accountsItemClick(account, accountType)
                }
            }
            .wrapContentHeight()
            .fillMaxWidth()
            .testTag("ftm_accounts_list_item_row")
            .semantics {
                role = Role.Button
            }, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
        // Keeps its initial value when no provider icon matches, so the image request then depends
        // on its placeholder and error drawables.
        var favicon: String = ""
        // The icon's providerId is turned into a string to compare with the account's providerId,
        // because the two are not compared as the same type.
        val filteredIcons = providerIconsList.filter {
            it.providerId.toString() == account.providerId
        }
        if (filteredIcons.isNotEmpty()) {
            // When several icons share one provider id, the first in providerIconsList wins.
            favicon = filteredIcons[0].favicon.toString()
        }
        // The fixed-size circle is clipped, bordered and filled gray, so a transparent or missing
        // favicon still shows a gray disc.
        Box(contentAlignment = Alignment.TopStart, modifier = Modifier
            .size(dimensionResource(id = R.dimen.dimen_45dp))
            .clip(CircleShape)
            .border(1.5.dp, image_border_gray_color, CircleShape)
            .background(ns_background_gray_color)) {
            // Coil loads the favicon URL asynchronously. The SVG decoder factory lets SVG favicons
            // render, and the default bank icon is shown while loading and when the request fails.
            Image(painter = rememberAsyncImagePainter(ImageRequest.Builder(LocalContext.current)
                    .data(favicon)
                    .decoderFactory(SvgDecoder.Factory())
                    .error(R.drawable.ic_ftm_bank_default_icon)
                    .placeholder(R.drawable.ic_ftm_bank_default_icon)
                    .build()),
                contentDescription = null,
                modifier = Modifier.padding(dimensionResource(id = R.dimen.dimen_10dp))
                    .size(dimensionResource(id = R.dimen.dimen_40dp))
                    .align(Alignment.Center)
                    .testTag("ftm_setting_account_list_icon")
                    .semantics {
                        this.contentDescription = "Setting_Account_List_Icon"
                        role = Role.Button
                    },
                alignment = Alignment.Center
            )
        }
        // The three columns split the width left after the icon box by weight 7:4:1. With 240dp
        // left, for example, they get 140dp, 80dp and 20dp.
        Column(verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.padding(start = dimensionResource(id = R.dimen.dimen_8dp))
                .fillMaxWidth()
                .weight(7f)
        ) {
            // The test tag is prefixed with screenName, so the same row gets different tags on
            // different screens.
            Text(text = account.accountName,
                modifier = Modifier.testTag(screenName + "_account_name")
                        .semantics {
                            role = Role.Button
                        },
                color = ns_title_text_color,
                fontSize = dimensionResource(id = R.dimen.dashboard_textSize_14sp).value.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = openSansFontFamily
            )
            val noDigits = 4
            // For "12345678" this gives "5678". A number of four characters or fewer is kept
            // whole, so "123" stays "123", and an empty number gives an empty string.
            val endingdigit = if (account.accountNumber.length > 4) account.accountNumber.takeLast(noDigits) else account.accountNumber
            // For provider "Bank" and number "12345678" the text is "Bank (....5678)".
            val providerName = account.providerName + " (...." + endingdigit + ")"
            Text(text = providerName,
                modifier = Modifier.testTag(screenName + "_provider_name")
                        .semantics {
                            role = Role.Button
                        },
                color = no_accounts_desc_text_color,
                fontSize = dimensionResource(id = R.dimen.dashboard_textSize_12sp).value.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = openSansFontFamily
            )
        }
        Column(verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
            , modifier = Modifier
                .weight(4f)
                .fillMaxWidth()) {
            // The currency symbol and the formatted amount are joined with nothing in between, and
            // both come from Utils.
            val amount = Utils.getCurrencySymbol(account.balance.currency) + Utils.getCurrencyFormat(
                account.balance.amount
            )
            Text(text = amount, modifier = Modifier
                        .testTag(screenName + "_account_balance")
                        .align(Alignment.End)
                        .semantics {
                            role = Role.Button
                        },
                color = ns_title_text_color,
                fontSize = dimensionResource(id = R.dimen.dashboard_textSize_14sp).value.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = openSansFontFamily
            )
            // The view model decides both the wording and the color of this text for the account's
            // current state.
            val refreshTimeText = viewModel.getRefreshTime(account)
            val refreshTextColor = viewModel.getRefreshTimeColor(account)
            // This text is where reconnecting happens: its click only acts for a disconnected
            // account, the reverse of the row and arrow checks.
            Text(text = refreshTimeText,
                modifier = Modifier.testTag(screenName + "_reconnect")
                        .align(Alignment.End)
                        .semantics {
                            role = Role.Button
                        }
                        .clickable { if (viewModel.isAccountDisConnected(account)) {
                            // Only reconnect is called here; accountsItemClick is never called
                            // from this text.
                            transactionDashboardInterfaceImpl.reConnectAccountItemClick(account)
                        } },
                color = refreshTextColor,
                fontSize = dimensionResource(id = R.dimen.dashboard_textSize_12sp).value.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = openSansFontFamily
            )
        }
        // The arrow column has its own ripple-free click with the same connected check as the row,
        // so tapping the arrow behaves like tapping the row.
        Column(verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.End,
            modifier = Modifier.fillMaxWidth().weight(1f).clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) {
                if (!viewModel.isAccountDisConnected(account)) {
                    transactionDashboardInterfaceImpl.accountsItemClick(account, accountType)
                }
            }
        ) {
            // The arrow icon is a local drawable resource, so it needs no async loading, unlike
            // the favicon.
            Image(painter = painterResource(id = R.drawable.ic_right_arrow_cf),
                contentDescription = null,
                modifier = Modifier.padding(top = dimensionResource(id = R.dimen.dimen_8dp))
                    .size(dimensionResource(id = R.dimen.dimen_20dp))
                    .testTag(screenName + "_right arrow")
                    .semantics {
                        role = Role.Button
                    },
                alignment = Alignment.Center
            )
        }
    }
}

// Renders the header row of a financial accounts list, with its title and its "see all" action.
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun RenderItemHeader(
    resources: Resources,
    header: String,
    screenName: String,
    transactionDashboardInterfaceImpl: TransactionDashboardInterfaceImpl,
    accountsList: List<Accounts>
) {
    // Both texts share one box and are placed by alignment, the title at TopStart and "see all" at
    // TopEnd, so a long title can run under the "see all" text.
    Box(
        modifier = Modifier.fillMaxSize().padding(top = dimensionResource(R.dimen.dimen_20dp)),
        contentAlignment = Alignment.TopStart
    ) {
        // testTagsAsResourceId exposes the test tag as a resource id, so UI automation outside
        // Compose tests can find the header.
        Text(
            text = header,
            modifier = Modifier.align(Alignment.TopStart).testTag("${screenName}_item_header")
                .semantics(mergeDescendants = false) { testTagsAsResourceId = true },
            color = ns_gray_800_color,
            fontSize = dimensionResource(R.dimen.dashboard_textSize_18sp).value.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = poppinsFontFamily
        )
        Text(
            text = resources.getString(R.string.see_all),
            modifier = Modifier.align(Alignment.TopEnd)
                .padding(end = dimensionResource(R.dimen.dimen_5dp))
                .clickable { transactionDashboardInterfaceImpl.seeAllClick(header, accountsList) }
                .testTag("${screenName}_see_all")
                .semantics(mergeDescendants = false) { testTagsAsResourceId = true } ,
            color = ns_primary_color,
            fontSize = dimensionResource(R.dimen.dashboard_textSize_14sp).value.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = poppinsFontFamily
        )
    }
}

/**
 * Returns the state's current value, which may be null. Reading it during composition makes the
 * caller recompose when it changes.
 */
internal fun readString(
    state: MutableState<String?>
): String? = state.value

/**
 * Written as an extension, unlike readString and writeBoolean, which take the state as a
 * parameter.
 */
internal fun MutableState<Boolean>.readBoolean(): Boolean = value

internal fun writeBoolean(
    state: MutableState<Boolean>,
    value: Boolean
) {
    // Setting the value triggers recomposition of every composable that read this state.
    state.value = value
}

/**
 * Gives the current icon list that PopulateRowItems would receive as providerIconsList.
 */
internal fun MutableState<List<FtmProviderIconResponse>>.readProviderIcons(): List<FtmProviderIconResponse> = value

/**
 * Plain read of the Int state's current value.
 */
internal fun MutableState<Int>.readInt(): Int = value

/**
 * Plain read of a non-null String state, unlike readString.
 */
internal fun MutableState<String>.readText(): String = value

// Marks the dashboard as refreshing, then refreshes the view model's data.
internal fun startRefresh(
    coroutineScope: CoroutineScope,
    transactionMonitoringDashboardViewModel: TransactionMonitoringDashboardViewModel,
    refreshingStatus: MutableState<Boolean>
): Job = coroutineScope.launch {
    // The flag is set inside the launched coroutine, so it only turns true once the coroutine
    // starts on the scope's dispatcher.
    writeBoolean(refreshingStatus, true)
    // Runs after the flag is set, so any UI tied to the flag shows refreshing while this call is
    // in progress.
    transactionMonitoringDashboardViewModel.refresh()
    // The log reads the flag after refresh() returns, so it shows whatever value the state holds
    // at that moment.
    McLog.d(
        "refreshing_status",
        "refreshing is: + ${refreshingStatus.readBoolean()}"
    )
}
