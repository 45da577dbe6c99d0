/*
 * Renders the financial summary screen in Compose from the dashboard view model's states.
 * ShowFinancialSummaryCompose checks the accounts and transactions API statuses and shows one of
 * three things: a failure message, a loading state, or the full summary. The full summary has a
 * sync header, an optional unable-to-refresh banner, a pager of summary cards with dots, the
 * latest suspicious transactions and the per-type account totals. A screen-level flowType
 * MutableState is shared with RenderSummaryHeader and the card click action, and a when block at
 * the top acts on whatever they write there. Empty data falls back to dedicated empty-state cards.
 */
@file:OptIn(ExperimentalFoundationApi::class, ExperimentalComposeUiApi::class)

package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import android.content.res.Resources
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.android.mcafee.theme.ns_gray_700_color
import com.android.mcafee.theme.poppinsFontFamily
import com.zenrivio.financialtrasactionmonitoring.data.Accounts
import com.zenrivio.financialtrasactionmonitoring.data.Transactions
import com.zenrivio.financialtrasactionmonitoring.ui.R
import com.zenrivio.financialtrasactionmonitoring.ui.viewModel.TransactionMonitoringDashboardViewModel
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.MutableState
import com.android.mcafee.theme.ns_gray_900_color
import com.android.mcafee.theme.ns_primary_color
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import com.android.mcafee.theme.openSansFontFamily
import com.zenrivio.financialtrasactionmonitoring.ui.viewModel.AccountSummaryBottomSheetViewModel
import com.zenrivio.financialtrasactionmonitoring.util.Utils
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.text.style.TextOverflow
import com.android.mcafee.theme.bank_accounts_list_bg_color
import com.android.mcafee.theme.disConnected_card_box_title_color
import com.android.mcafee.theme.ns_gray_800_color
import com.android.mcafee.theme.protect_banner_color
import com.android.mcafee.theme.unselected_dot_color
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.ui.graphics.Color

/**
 * Lists one summary row per account type built by the view model from accountsList, or the
 * no-accounts card when the view model returns nothing. The summary list is not wrapped in
 * remember, so it is recomputed on every recomposition and follows whatever account list the
 * summary screen passes down.
 */
@Composable
fun BindSummaryAccountsList(
    resources: Resources,
    screenName: String,
    viewModel: TransactionMonitoringDashboardViewModel,
    accountsList: List<Accounts>,
    transactionDashboardInterfaceImpl: TransactionDashboardInterfaceImpl
) {
    /**
     * Fetches the accounts summary to be displayed in the list
     * */
    val accountSummaryList = viewModel.getAccountSummaryData(accountsList = accountsList)


    /**
     * checks if the accounts list is empty then display the no accounts content
     * */
    if (accountSummaryList.isEmpty()) {
        // This branch depends on the empty summary result, not on an empty accountsList, so the
        // outcome depends on what getAccountSummaryData returns for the given accounts.
        ShowNoAccountsContent(
            resources = resources,
            transactionDashboardInterfaceImpl = transactionDashboardInterfaceImpl,
            viewModel = viewModel
        )
    }
    /**
     * otherwise, display the list accounts
     * */
    else {
        // The 20dp top padding separates the first row from the Accounts header, which the summary
        // screen draws just before this list.
        Column(
            modifier = Modifier.padding(top = dimensionResource(id = R.dimen.dimen_20dp)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Rows are emitted in the order the view model returns them. Each row adds its own
            // 20dp bottom padding, so no spacing is inserted between items here.
            accountSummaryList.forEach {
                // The interface implementation is passed positionally as the fifth argument,
                // matching the fifth parameter of ShowAccountSummaryItemsCount.
                ShowAccountSummaryItemsCount(
                    resources = resources,
                    summaryItem = it,
                    viewModel = viewModel,
                    screenName = screenName,
                    transactionDashboardInterfaceImpl
                )
            }
        }
    }
}


/**
 * Shows at most five transactions in total from a map of date key to transactions. Each group sits
 * under a date heading formatted by setTransactionDate. Map iteration order decides which dates
 * come first, so the caller must supply the map already in display order; the summary screen
 * passes sortedSummaryTransactionMap.
 */
@Composable
fun BindSummaryTransactionsList(
    resources: Resources,
    transactionsList: Map<String, List<Transactions>>,
    screenName: String,
    viewModel: TransactionMonitoringDashboardViewModel,
    accountsList: List<Accounts>,
    transactionDashboardInterfaceImpl: TransactionDashboardInterfaceImpl,
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        /**
         * Check if the transactions list is empty, then display no recent transactions state
         * */
        if (transactionsList.isEmpty()) {
            // Only a completely empty map reaches this empty-state card; a map with empty groups
            // goes through the branches below.
            ShowNoRecentTransactions(
                resources = resources,
                transactionDashboardInterfaceImpl = transactionDashboardInterfaceImpl,
                viewModel = viewModel
            )
        } else {

            /**
             *  check if the first day's transactions are at most 5
             * */
            if (transactionsList.values.first().size <= 5) {
                // Show at most 5 transactions in total, grouped under their dates
                var totalTransactions = 0
                // Walks the groups in map order with a running total. Worked example with group
                // sizes 2, 2 and 3: the first two groups are shown in full, with totals 2 and then
                // 4. The third group raises the total to 7, so only its first item is shown and
                // the loop stops at exactly 5 rows.
                loop@ for ((key, v) in transactionsList) {
                    // The group size is kept so the total before this group can be recovered later
                    // as totalTransactions minus listSize.
                    val listSize = v.size
                    // Once five rows are out, the next group is skipped and the loop ends. For
                    // example, a first group of exactly 5 leaves the total at 5, and the second
                    // group breaks out here.
                    if (totalTransactions < 5) {
                        // The total is updated before deciding, so it can overshoot five; that
                        // overshoot is what selects the partial branch below.
                        totalTransactions += v.size
                        // A total still at most five means the whole group fits, so its heading
                        // and every transaction in it are drawn.
                        if (totalTransactions <= 5) {
                            // The date heading is marked as a semantic heading for accessibility.
                            // A group with an empty list still gets this heading and adds nothing
                            // to the running total.
                            Text(
                                text = viewModel.setTransactionDate(key),
                                modifier = Modifier
                                    .testTag("${screenName}_date")
                                    .semantics { heading() }
                                    .padding(
                                        vertical = dimensionResource(id = R.dimen.dimen_18dp)
                                    ),
                                color = ns_gray_700_color,
                                fontSize = dimensionResource(id = R.dimen.dashboard_textSize_12sp).value.sp,
                                fontWeight = FontWeight.SemiBold,
                                fontFamily = poppinsFontFamily
                            )
                            // Every transaction in this group is drawn in list order, and each row
                            // receives the same accountsList and screenName.
                            for (j in v) {
                                PopulateSummaryTransactionItems(
                                    resources = resources,
                                    transaction = j,
                                    screenName = screenName,
                                    accountsList = accountsList,
                                    transactionDashboardInterfaceImpl = transactionDashboardInterfaceImpl
                                )
                            }
                        } else {
                            // Partial group: the heading is drawn first, then only as many items
                            // as there are slots left.
                            Text(
                                text = viewModel.setTransactionDate(key),
                                modifier = Modifier.testTag("${screenName}_date").semantics { heading() }
                                    .padding(
                                        vertical = dimensionResource(id = R.dimen.dimen_18dp)
                                    ),
                                color = ns_gray_700_color,
                                fontSize = dimensionResource(id = R.dimen.dashboard_textSize_12sp).value.sp,
                                fontWeight = FontWeight.SemiBold,
                                fontFamily = poppinsFontFamily
                            )
                            // Slots left equal 5 minus the total before this group. With a prior
                            // total of 4 and a group of 3, totalTransactions is 7, so take(5 - (7
                            // - 3)) takes 1 item.
                            for (j in v.take(5 - (totalTransactions - listSize))) {
                                PopulateSummaryTransactionItems(
                                    resources, j, screenName, accountsList,
                                    transactionDashboardInterfaceImpl
                                )
                            }
                            // The cap is reached after a partial group, so later groups are never
                            // examined.
                            break@loop
                        }
                    } else {
                        // Reached when earlier groups have already used all five slots exactly.
                        break@loop
                    }
                }
            } else {
                // When the first group alone holds more than five transactions, only that date is
                // shown and later dates are not visited.
                Text(
                    text = viewModel.setTransactionDate(transactionsList.keys.first()),
                    modifier = Modifier.testTag("${screenName}_date").semantics { heading() }
                        .padding(
                            vertical = dimensionResource(id = R.dimen.dimen_18dp)
                        ),
                    color = ns_gray_700_color,
                    fontSize = dimensionResource(id = R.dimen.dashboard_textSize_12sp).value.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = poppinsFontFamily
                )
                // Takes the first five transactions of the first group; a group of 8, for example,
                // shows items 0 to 4.
                for (i in transactionsList.values.first().take(5)) {
                    PopulateSummaryTransactionItems(
                        resources = resources,
                        transaction = i,
                        screenName = screenName,
                        accountsList = accountsList,
                        transactionDashboardInterfaceImpl = transactionDashboardInterfaceImpl
                    )
                }

            }
        }
    }
}

// Draws one account summary row: an empty-state block when the account count is zero,
// otherwise an icon, a title, a count and a formatted total.
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun ShowAccountSummaryItemsCount(
    resources: Resources,
    summaryItem: AccountSummaryBottomSheetViewModel.AccountsSummaryItem,
    viewModel: TransactionMonitoringDashboardViewModel,
    screenName: String,
    transactionDashboardInterfaceImpl: TransactionDashboardInterfaceImpl
) {
    // A zero count selects the empty-state layout. Any other count, including a negative one, goes
    // to the totals row below.
    if (summaryItem.totalCount == 0) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 0.dp, top = 0.dp, end = 0.dp,
                    bottom = dimensionResource(id = R.dimen.dimen_20dp)
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The title is matched against localized strings to pick both the empty-state texts
            // and the analytics card name, so summary titles must come from these same string
            // resources. A zero-count item whose title matches none of the four titles leaves only
            // the padded empty column.
            if (summaryItem.title == resources.getString(R.string.ftm_cash)) {
                // This analytics call runs in an effect, so it fires once when this item enters
                // the composition, not on every recomposition.
                LaunchedEffect(Unit) {
                    viewModel.sendFTMSummaryScreenAnalytics(cardName = "add_more_accounts")
                }
                // The trailing "summary" argument is passed positionally; it is the same literal
                // this screen gives to ShowEmptyState.
                ShowEmptyListCompose(
                    title = resources.getString(R.string.ftm_cash),
                    text = resources.getString(R.string.ftm_no_cash_bank_accounts_text),
                    resources = resources,
                    screenName = screenName,
                    transactionDashboardInterfaceImpl = transactionDashboardInterfaceImpl,
                    "summary"
                )
            } else if (summaryItem.title == resources.getString(R.string.ftm_credit)) {
                // Uses the same once-per-entry analytics pattern as the cash branch, with the
                // credit card name.
                LaunchedEffect(Unit) {
                    viewModel.sendFTMSummaryScreenAnalytics(cardName = "add_more_credit_accounts")
                }
                ShowEmptyListCompose(
                    title = resources.getString(R.string.ftm_credit),
                    text = resources.getString(R.string.ftm_no_credit_bank_accounts_text),
                    resources = resources,
                    screenName = screenName,
                    transactionDashboardInterfaceImpl = transactionDashboardInterfaceImpl,
                    "summary"
                )
            } else if (summaryItem.title == resources.getString(R.string.ftm_investment)) {
                LaunchedEffect(Unit) {
                    viewModel.sendFTMSummaryScreenAnalytics(cardName = "add_more_investment_accounts")
                }
                ShowEmptyListCompose(
                    title = resources.getString(R.string.ftm_investment),
                    text = resources.getString(R.string.ftm_no_investment_bank_accounts_text),
                    resources = resources,
                    screenName = screenName,
                    transactionDashboardInterfaceImpl = transactionDashboardInterfaceImpl,
                    "summary"
                )
            } else if (summaryItem.title == resources.getString(R.string.ftm_loans)) {
                LaunchedEffect(Unit) {
                    viewModel.sendFTMSummaryScreenAnalytics(cardName = "add_more_loan_accounts")
                }
                ShowEmptyListCompose(
                    title = resources.getString(R.string.ftm_loans),
                    text = resources.getString(R.string.ftm_no_loans_bank_accounts_text),
                    resources = resources,
                    screenName = screenName,
                    transactionDashboardInterfaceImpl = transactionDashboardInterfaceImpl,
                    "summary"
                )
            }
        }

    } else {
        // Weights split the row width 2:4:4, so the icon takes 20 percent, the title column 40
        // percent and the amount column 40 percent. On a 300dp wide row that is 60dp, 120dp and
        // 120dp.
        Row(
            modifier = Modifier
                .padding(
                    start = 0.dp, top = 0.dp, end = 0.dp,
                    bottom = dimensionResource(id = R.dimen.dimen_20dp)
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The icon is decorative: contentDescription is null, so screen readers skip it.
            // testTagsAsResourceId exposes the test tag as a resource id for UI automation tools.
            Image(
                painter = painterResource(id = summaryItem.icon),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(2f)
                    .testTag(screenName + "_icon")
                    .semantics { testTagsAsResourceId = true }
            )
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(4f)
                    .padding(start = dimensionResource(id = R.dimen.dimen_12dp)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,

                ) {
                Text(
                    text = summaryItem.title,
                    modifier = Modifier
                        .testTag(screenName + "_title")
                        .semantics { testTagsAsResourceId = true },
                    color = ns_gray_900_color,
                    fontSize = dimensionResource(id = R.dimen.dashboard_textSize_16sp).value.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = openSansFontFamily,

                    )
                if (summaryItem.totalCount != 0) {
                    // getQuantityString uses the first count to pick the plural form and the
                    // second count as the format argument. In English, a count of 1 picks the one
                    // form, and a count of 3 fills the other form with 3.
                    Text(
                        text = resources.getQuantityString(
                            R.plurals.summary_accounts_count,
                            summaryItem.totalCount,
                            summaryItem.totalCount
                        ),
                        modifier = Modifier
                            .padding(top = dimensionResource(id = R.dimen.dimen_4dp))
                            .testTag(screenName + "_count")
                            .semantics { testTagsAsResourceId = true },
                        color = ns_gray_700_color,
                        fontSize = dimensionResource(id = R.dimen.dashboard_textSize_14sp).value.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = openSansFontFamily,
                    )
                }
            }
            // The amount column is end-aligned and vertically centered, so totals line up on the
            // right edge however long the title is.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(4f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.End
            ) {
                // Credit and loan totals get a leading minus sign before the currency symbol,
                // giving "-" + symbol + formatted amount. Cash, investment and any other title
                // show symbol + amount. total is converted to Double before formatting.
                Text(
                    text =
                    if (summaryItem.title == resources.getString(R.string.ftm_credit) || summaryItem.title == resources.getString(
                            R.string.ftm_loans
                        )
                    ) {
                        "-" + Utils.getCurrencySymbol(summaryItem.currencyCode) +
                                Utils.getCurrencyFormat(summaryItem.total.toDouble())
                    } else {
                        Utils.getCurrencySymbol(summaryItem.currencyCode) + Utils.getCurrencyFormat(
                            summaryItem.total.toDouble()
                        )
                    }
                    ,

                    modifier = Modifier
                        .testTag(screenName + "_total")
                        .semantics { testTagsAsResourceId = true },
                    color = ns_gray_900_color,
                    fontSize = dimensionResource(id = R.dimen.dashboard_textSize_16sp).value.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = poppinsFontFamily,

                    )
            }
        }
    }
}

/**
 * Entry composable for the summary screen. Branch order matters: failures are checked first, then
 * the empty loading case, then the both-success case, and everything else falls back to loading.
 * accountSummaryInfoClick is forwarded to the accounts flow and to both section headers.
 */
@Composable
fun ShowFinancialSummaryCompose(
    resources: Resources,
    viewModel: TransactionMonitoringDashboardViewModel,
    transactionDashboardInterfaceImpl: TransactionDashboardInterfaceImpl,
    accountSummaryInfoClick: () -> Unit
) {
    // remember keeps the view model's holder objects from the first composition, not their values.
    // The API status values are MutableState, so reading their .value during composition
    // subscribes this screen, and updates still recompose it.
    val bankAccountsList = remember { viewModel.bankAccountsList }
    val sortedSummaryTransactionMap = remember { viewModel.sortedSummaryTransactionMap }
    val accountsApiResponseValue = remember { viewModel.accountsApiResponseValue }
    val transactionsApiResponseValue = remember { viewModel.transactionsApiResponseValue }
    // Not remembered: the summary card list is rebuilt from the current Context on each
    // recomposition, and both the pager and the dots read its size.
    val summaryItems = viewModel.getSummaryData(LocalContext.current)
    val ftmRefreshAllAccountsSuccessValue = remember { viewModel.ftmRefreshAllAccountsSuccessValue }
    // The page count comes from the summary card list, one pager page per card.
    val pagerState = rememberPagerState(pageCount = { summaryItems.size })
    // flowType holds which sub-flow was requested, and the empty string means none. The See all
    // links and the card click action write it, and the when block below reads it.
    val flowType = remember {
        mutableStateOf("")
    }
    // This flag is kept at screen level so it survives pager page disposal. As a result, the
    // first-card prompted event is sent once per composition of this screen, even if page 0
    // scrolls away and back.
    val firstCardPrompted = remember { mutableStateOf(false) }
    val screenName = "ftm_dashboard_summary"
    // When both APIs fail, the transactions failure text is shown. This check must stay ahead of
    // the two single-failure checks; otherwise the accounts check would catch the double failure
    // first and show the accounts text.
    if (unwrapStringState(accountsApiResponseValue) == "FAILURE" && unwrapStringValue(transactionsApiResponseValue) == "FAILURE") {
        ShowApiFailureMessage(
            resources,
            resources.getString(R.string.ftm_transactions_failed_screen_desc),
            transactionDashboardInterfaceImpl, viewModel
        )
    } else if (unwrapStringState(accountsApiResponseValue) == "FAILURE") {
        // An accounts failure alone shows the accounts-specific text.
        ShowApiFailureMessage(
            resources,
            resources.getString(R.string.accounts_api_failure_text),
            transactionDashboardInterfaceImpl, viewModel
        )
    } else if (unwrapStringValue(transactionsApiResponseValue) == "FAILURE") {
        // A transactions failure alone shows the same transactions text as the double failure.
        ShowApiFailureMessage(
            resources,
            resources.getString(R.string.ftm_transactions_failed_screen_desc),
            transactionDashboardInterfaceImpl, viewModel
        )
    } else if (sortedSummaryTransactionMap.value.isEmpty() && bankAccountsList.value.isEmpty() &&
        (unwrapStringState(accountsApiResponseValue) != "SUCCESS" || unwrapStringValue(
            transactionsApiResponseValue
        ) != "SUCCESS")
    ) {
        // Shows loading when both lists are empty and at least one API has not reported SUCCESS.
        // For example, accounts "SUCCESS" with transactions still "" and no data stays here.
        ShowEmptyState(
            resources.getString(R.string.loading_summary),
            transactionDashboardInterfaceImpl,
            "summary"
        )
    } else if (unwrapStringState(accountsApiResponseValue) == "SUCCESS" && unwrapStringValue(
            transactionsApiResponseValue
        ) == "SUCCESS"
    ) {
        // Both APIs succeeded, but the summary stays in its loading state until the view model
        // flags the suspicious data as fetched.
        if (!viewModel.isSuspiciousDataFetched.value) {
            ShowEmptyState(
                resources.getString(R.string.loading_summary),
                transactionDashboardInterfaceImpl,
                "summary"
            )
        } else {
            // The requested flow is handled in its own Column placed before the scrollable
            // summary. With flowType empty, no branch matches and this column stays empty.
            Column {
                when (flowType.value) {
                    "new_accounts" -> {
                        // Runs once in an effect, then clears flowType so a later tap starts the
                        // flow again.
                        LaunchedEffect(Unit) {
                            // Hands the "summary" source and the view model's accountInsightsList
                            // to the dashboard interface.
                            transactionDashboardInterfaceImpl.addAggregateAccounts(
                                "summary",
                                viewModel.accountInsightsList
                            )
                            flowType.value = ""
                        }
                    }
                    "transactions" -> {
                        // Unlike new_accounts and settings, this branch does not reset flowType.
                        // The transactions view therefore stays composed, and its effect does not
                        // run again until flowType changes.
                        ShowFinancialTransactionsCompose(
                            resources,
                            viewModel,
                            transactionDashboardInterfaceImpl
                        )
                        // Tab switching and the prompted event run once in an effect when this
                        // flow becomes active.
                        LaunchedEffect(Unit) {
                            transactionDashboardInterfaceImpl.setSelectedTabIndex(1)
                            viewModel.sendCardPromptedEvent(true)
                        }
                    }
                    "accounts" -> {
                        // accountSummaryInfoClick is wrapped in a new lambda before being passed
                        // on. As in the transactions branch, flowType is not reset here.
                        ShowFinancialAccountsCompose(
                            resources,
                            viewModel,
                            { accountSummaryInfoClick() },
                            transactionDashboardInterfaceImpl
                        )
                        LaunchedEffect(Unit) {
                            // Selects tab index 2, the same index that the unable-to-refresh arrow
                            // selects below.
                            transactionDashboardInterfaceImpl.setSelectedTabIndex(2)
                        }
                    }
                    "settings" -> {
                        // Called once in an effect, then flowType is cleared so a later tap
                        // starts the flow again.
                        LaunchedEffect(Unit) {
                            transactionDashboardInterfaceImpl.noSuspiciousTransactionsCardItemClicked()
                            viewModel.sendCardPromptedEvent(true)
                            flowType.value = ""
                        }
                    }
                }
            }
            // The summary body scrolls vertically as one column. The scroll state is remembered,
            // so the position survives recomposition.
            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .fillMaxWidth()
                    .verticalScroll(
                        rememberScrollState()
                    ),
            ) {
                // The overview block gets 25dp start, end and top padding; the sections below
                // apply their own 25dp horizontal padding to match.
                Column(
                    modifier = Modifier
                        .padding(
                            start = dimensionResource(id = R.dimen.dimen_25dp),
                            end = dimensionResource(id = R.dimen.dimen_25dp),
                            top = dimensionResource(id = R.dimen.dimen_25dp)
                        )
                ) {
                    // The Overview title and the info icon share one Row, separated by a 4dp
                    // spacer.
                    Row {
                        Text(
                            text = resources.getString(R.string.overview),
                            modifier = Modifier
                                .padding(top = dimensionResource(id = R.dimen.dimen_2dp))
                                .testTag(screenName + "_title")
                                .semantics {
                                    testTagsAsResourceId = true
                                },
                            fontSize = dimensionResource(id = R.dimen.dashboard_textSize_20sp).value.sp,
                            fontFamily = poppinsFontFamily,
                            fontWeight = FontWeight.Bold,
                            color = ns_gray_900_color
                        )
                        Spacer(
                            modifier = Modifier
                                .width(dimensionResource(id = R.dimen.dimen_4dp))
                        )
                        // A 16dp info icon, vertically centered against the Overview title.
                        // Tapping it calls summaryInfoClick on the dashboard interface.
                        Image(
                            painter = painterResource(id = R.drawable.ic_ftm_info),
                            contentDescription = resources.getString(R.string.info_icon_desc),
                            alignment = Alignment.Center,
                            modifier = Modifier
                                .height(
                                    dimensionResource(
                                        id = R.dimen.dimen_16dp
                                    )
                                )
                                .width(
                                    dimensionResource(
                                        id = R.dimen.dimen_16dp
                                    )
                                )
                                .testTag(screenName + "_info_icon")
                                .semantics {
                                    testTagsAsResourceId = true
                                }
                                .align(alignment = Alignment.CenterVertically)
                                .clickable {
                                    transactionDashboardInterfaceImpl.summaryInfoClick()
                                }
                        )
                    }
                    // The view model string must contain at least one ';'. The text before it
                    // fills the first placeholder, and the text right after it fills the second.
                    val lastUpdatedTime =
                        viewModel.getLastSummaryUpdatedTime().split(";")
                    // Lowercase am and pm in the time part are upper-cased, so a second part of
                    // "9:05 pm" is shown as "9:05 PM".
                    Text(
                        text = resources.getString(
                            R.string.summary_sync,
                            lastUpdatedTime[0],
                            lastUpdatedTime[1].replace("am", "AM")
                                .replace("pm", "PM")
                        ),
                        modifier = Modifier
                            .padding(top = dimensionResource(id = R.dimen.dimen_5dp))
                            .testTag(screenName + "_last_updated")
                            .semantics {
                                testTagsAsResourceId = true
                            },
                        fontSize = dimensionResource(
                            id = R.dimen.dashboard_textSize_14sp
                        ).value.sp,
                        fontFamily = openSansFontFamily,
                        fontWeight = FontWeight.Normal,
                        color = ns_gray_800_color
                    )
                    // The unable-to-refresh banner appears only when the refresh-all-accounts
                    // state is false. The analytics call runs in an effect, so it fires once each
                    // time the banner appears.
                    if (!ftmRefreshAllAccountsSuccessValue.unwrapBooleanState()) {
                        LaunchedEffect(Unit) {
                            viewModel.sendFTMSummaryUnableToRefreshScreenAnalytics()
                        }
                        // The 20dp top padding is applied before background, so it sits outside
                        // the rounded fill. The 13dp padding is applied after background, so it
                        // insets the content inside the fill; modifier order decides which is
                        // which.
                        Row(
                            modifier = Modifier
                                .padding(
                                    top = dimensionResource(
                                        id = R.dimen.dimen_20dp
                                    )
                                )
                                .background(
                                    color = protect_banner_color,
                                    shape = RoundedCornerShape(
                                        dimensionResource(
                                            id = R.dimen.dimen_12dp
                                        )
                                    )
                                )
                                .padding(dimensionResource(id = R.dimen.dimen_13dp))
                                .wrapContentHeight()
                                .fillMaxWidth()
                                .testTag("ftm_accounts_disconnected_item_row")
                                .semantics {
                                    testTagsAsResourceId = true
                                }
                        ) {
                            Image(
                                painter = painterResource(id = R.drawable.ic_illo0010_5),
                                contentDescription = null,
                                modifier = Modifier
                                    .align(alignment = Alignment.CenterVertically)
                                    .width(
                                        dimensionResource(
                                            id = R.dimen.dimen_48dp
                                        )
                                    )
                                    .height(
                                        dimensionResource(
                                            id = R.dimen.dimen_48dp
                                        )
                                    )
                            )
                            Column(
                                modifier = Modifier
                                    .padding(start = dimensionResource(id = R.dimen.dimen_8dp))
                            ) {
                                Text(
                                    text = LocalContext.current.resources.getString(R.string.unable_refresh_account_card_title),
                                    modifier = Modifier
                                        .testTag(screenName + "_disconnected_accounts_found")
                                        .semantics {
                                            testTagsAsResourceId = true
                                        },
                                    fontSize = dimensionResource(
                                        id = R.dimen.dashboard_textSize_14sp
                                    ).value.sp,
                                    fontFamily = poppinsFontFamily,
                                    fontWeight = FontWeight.SemiBold,
                                    color = disConnected_card_box_title_color
                                )
                                Text(
                                    text = LocalContext.current.resources.getString(R.string.unable_refresh_account_card_desc),
                                    modifier = Modifier
                                        .testTag(screenName + "_disconnected_accounts_found_desc")
                                        .semantics {
                                            testTagsAsResourceId = true
                                        }
                                        .clickable {
                                            // Only the description text in the banner's text
                                            // column is clickable. Its click calls
                                            // unableToRefreshAccountInfoBottomSheet on the
                                            // dashboard interface.
                                            transactionDashboardInterfaceImpl.unableToRefreshAccountInfoBottomSheet()
                                        },
                                    fontSize = dimensionResource(
                                        id = R.dimen.dashboard_textSize_14sp
                                    ).value.sp,
                                    fontFamily = poppinsFontFamily,
                                    fontWeight = FontWeight.SemiBold,
                                    color = ns_primary_color
                                )
                            }
                            // fillMaxWidth with End arrangement pushes the arrow to the far end of
                            // the banner, after the text column.
                            Row(
                                horizontalArrangement = Arrangement.End,
                                modifier = Modifier
                                    .fillMaxWidth()
                            ) {
                                Image(
                                    painter = painterResource(id = R.drawable.ic_white_arrow),
                                    contentDescription = null,
                                    modifier = Modifier
                                        .padding(
                                            start = dimensionResource(id = R.dimen.dimen_8dp),
                                            top = dimensionResource(id = R.dimen.dimen_4dp),
                                        )
                                        .align(alignment = Alignment.CenterVertically)
                                        .width(
                                            dimensionResource(
                                                id = R.dimen.dimen_32dp
                                            )
                                        )
                                        .height(
                                            dimensionResource(
                                                id = R.dimen.dimen_32dp
                                            )
                                        )
                                        .clickable {
                                            // Analytics is sent before the tab switch. Index 2
                                            // matches the tab that the accounts flow selects.
                                            viewModel.sendUnableToRefreshSnackBarClickActionAnalytics()
                                            transactionDashboardInterfaceImpl.setSelectedTabIndex(2)
                                        }
                                )
                            }
                        }
                    }
                    // One page per summary card. The pager shares pagerState with the dots
                    // indicator below.
                    HorizontalPager(
                        modifier = Modifier
                            .padding(top = dimensionResource(id = R.dimen.dimen_22dp))
                            .align(Alignment.CenterHorizontally)
                            .testTag(screenName + "_viewpager")
                            .semantics {
                                testTagsAsResourceId = true
                            },
                        state = pagerState
                    ) { page ->
                        // The first card counts as prompted as soon as it is displayed
                        if (page == 0) {
                            // LaunchedEffect(Unit) starts again each time page 0 is composed after
                            // being disposed, so the screen-level flag decides whether the event
                            // is sent.
                            LaunchedEffect(Unit) {
                                if (!firstCardPrompted.value) {
                                    firstCardPrompted.value = true
                                    viewModel.sendCardPromptedEvent(isActionEvent = false)
                                }
                            }
                        }
                        // Each page gets its own interaction source, remembered within that page's
                        // composition. With indication set to null, taps on the card show no
                        // ripple.
                        val interactionSource = remember { MutableInteractionSource() }
                        // The card has a fixed 260dp height, so every page is the same height
                        // whatever the description length.
                        Card(
                            modifier = Modifier
                                .height(dimensionResource(id = R.dimen.common_dp_260dp))
                                .clickable(
                                    interactionSource = interactionSource,
                                    indication = null,
                                    // Maps the card's flow type when the click happens and stores
                                    // the result in flowType, which recomposes this screen into
                                    // the matching flow above.
                                    onClick = FinancialSummaryCardClickAction(summaryItems, page, viewModel, flowType)
                                ),
                            shape = RoundedCornerShape(
                                dimensionResource(
                                    id = R.dimen.dimen_12dp
                                )
                            ),
                            backgroundColor = bank_accounts_list_bg_color
                        ) {
                            // page ranges from 0 to summaryItems.size - 1, because the pager's
                            // page count is that size.
                            val summaryItem = summaryItems[page]
                            Row(
                                modifier = Modifier
                                    .padding(
                                        start = dimensionResource(id = R.dimen.dimen_17dp),
                                        top = dimensionResource(id = R.dimen.dimen_17dp),
                                        end = dimensionResource(id = R.dimen.dimen_17dp),
                                        bottom = dimensionResource(id = R.dimen.dimen_14dp),
                                    )
                                    .fillMaxWidth()
                                    .wrapContentHeight(align = Alignment.CenterVertically)
                            ) {
                                Image(
                                    painter = painterResource(id = summaryItem.icon),
                                    contentDescription = null,
                                    Modifier
                                        .padding(
                                            end = dimensionResource(id = R.dimen.dimen_18dp),
                                        )
                                        .width(dimensionResource(id = R.dimen.dimen_35dp))
                                        .height(dimensionResource(id = R.dimen.dimen_35dp))
                                        .align(alignment = Alignment.CenterVertically)
                                )
                                Column(
                                    modifier = Modifier
                                        .padding(end = dimensionResource(id = R.dimen.dimen_12dp))
                                ) {
                                    Text(
                                        text = summaryItem.title,
                                        modifier = Modifier,
                                        fontSize = dimensionResource(id = R.dimen.dashboard_textSize_14sp).value.sp,
                                        fontFamily = poppinsFontFamily,
                                        fontWeight = FontWeight.SemiBold,
                                        color = ns_gray_900_color
                                    )

                                    // The description is cut to three lines with an ellipsis,
                                    // which keeps the text inside the fixed card height.
                                    Text(
                                        text = summaryItem.description,
                                        modifier = Modifier
                                            .padding(
                                                top = dimensionResource(id = R.dimen.dimen_9dp),
                                                end = dimensionResource(id = R.dimen.dimen_16dp)
                                            ),
                                        fontSize = dimensionResource(id = R.dimen.text_size_11sp).value.sp,
                                        fontFamily = openSansFontFamily,
                                        fontWeight = FontWeight.Normal,
                                        color = ns_gray_800_color,
                                        maxLines = 3,
                                        overflow = TextOverflow.Ellipsis,
                                    )
                                }
                                // The chevron is decorative; the surrounding card handles the
                                // click.
                                Image(
                                    painter = painterResource(id = R.drawable.ic_chevron_right),
                                    contentDescription = null,
                                    Modifier
                                        .padding(
                                            start = dimensionResource(id = R.dimen.dimen_18dp),
                                        )
                                        .width(dimensionResource(id = R.dimen.dimen_17dp))
                                        .height(dimensionResource(id = R.dimen.dimen_17dp))
                                        .align(alignment = Alignment.CenterVertically)
                                )
                            }
                        }
                    }
                    // Dots appear only when there are at least two cards; a single card has
                    // nothing to page to.
                    if (summaryItems.size > 1) {
                        Column(
                            horizontalAlignment = Alignment.CenterHorizontally,
                            modifier = Modifier
                                .padding(top = dimensionResource(id = R.dimen.dimen_19dp))
                                .fillMaxWidth()
                        ) {
                            // currentPage is read from the pager state, so the highlighted dot
                            // follows swipes.
                            SummaryDotsIndicator(
                                summaryItems.size,
                                pagerState.currentPage,
                                ns_primary_color,
                                unselected_dot_color
                            )
                        }
                    }
                }
                // RenderSummaryHeader compares its header with this same localized string to
                // decide that See all opens the transactions flow.
                val primaryText = resources.getString(R.string.latest_suspicious_transactions)
                RenderSummaryHeader(
                    resources = resources,
                    header = primaryText,
                    screenName = screenName,
                    viewModel = viewModel,
                    transactionDashboardInterfaceImpl = transactionDashboardInterfaceImpl,
                    accountSummaryInfoClick = accountSummaryInfoClick,
                    flowType = flowType
                )
                Column(
                    modifier = Modifier
                        .padding(
                            horizontal = dimensionResource(id = R.dimen.dimen_25dp)
                        )
                ) {
                    // The current values of the sorted transaction map and the account list are
                    // passed. Reading .value here ties this section to their updates.
                    BindSummaryTransactionsList(
                        resources = resources,
                        transactionsList = sortedSummaryTransactionMap.value,
                        screenName = screenName, viewModel = viewModel,
                        accountsList = bankAccountsList.value,
                        transactionDashboardInterfaceImpl = transactionDashboardInterfaceImpl
                    )
                }
                // Any header other than the suspicious-transactions one makes See all set the
                // accounts flow, so this header leads there.
                RenderSummaryHeader(
                    resources = resources,
                    header = resources.getString(R.string.ftm_accounts),
                    screenName = screenName,
                    viewModel = viewModel,
                    transactionDashboardInterfaceImpl = transactionDashboardInterfaceImpl,
                    accountSummaryInfoClick = accountSummaryInfoClick,
                    flowType = flowType
                )
                Column(
                    modifier = Modifier
                        .padding(
                            horizontal = dimensionResource(id = R.dimen.dimen_25dp)
                        )
                ) {
                    BindSummaryAccountsList(
                        resources, screenName, viewModel,
                        bankAccountsList.value, transactionDashboardInterfaceImpl
                    )
                }
                // Adds 30dp of space at the bottom, after the accounts list.
                Spacer(
                    modifier = Modifier
                        .height(dimensionResource(id = R.dimen.dimen_30dp))
                )
            }
        }
    } else {
        // Reached when there is no failure, not both APIs have succeeded, and at least one list
        // already holds data. For example, accounts are loaded while the transactions status is
        // not yet SUCCESS.
        ShowEmptyState(
            resources.getString(R.string.loading_summary),
            transactionDashboardInterfaceImpl,
            "summary"
        )
    }
}

/**
 * Section header with a title on the left and a See all link on the right. The link writes
 * flowType on the summary screen, whose when block turns it into the transactions or accounts
 * view. The link also reports the choice to analytics.
 */
@Composable
fun RenderSummaryHeader(resources: Resources, header: String, screenName: String, viewModel: TransactionMonitoringDashboardViewModel, transactionDashboardInterfaceImpl: TransactionDashboardInterfaceImpl, accountSummaryInfoClick: () -> Unit, flowType: MutableState<String>) {
    // A Box lets both texts share one area: the title aligns to TopStart and the link to TopEnd,
    // with 25dp start and 20dp end padding.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(
                start = dimensionResource(id = R.dimen.dimen_25dp),
                top = dimensionResource(id = R.dimen.dimen_25dp),
                end = dimensionResource(id = R.dimen.dimen_20dp)
            )
    ) {
        // Longer headers use a slightly smaller font
        val textSize = if (header.length < 30) dimensionResource(id = R.dimen.dashboard_textSize_16sp).value.sp else dimensionResource(id = R.dimen.dashboard_textSize_15sp).value.sp
        // With the 30-character threshold above, a 29-character header uses the 16sp dimension and
        // a 30-character header uses the 15sp one.
        Text(
            text = header, modifier = Modifier
                .align(alignment = Alignment.TopStart)
                .testTag(screenName + "_item_header")
                .semantics {
                    heading()
                },
            color = ns_gray_900_color, fontSize = textSize,
            fontWeight = FontWeight.SemiBold, fontFamily = poppinsFontFamily
        )

        Text(
            text = resources.getString(R.string.see_all),
            modifier = Modifier
                .align(alignment = Alignment.TopEnd)
                .padding(end = dimensionResource(id = R.dimen.dimen_5dp))
                .clickable {
                    // The header is compared with the localized string, so a caller must pass
                    // exactly that string to reach the transactions flow. Analytics receives the
                    // flowType value just set: "transactions" or "accounts".
                    if (header == resources.getString(R.string.latest_suspicious_transactions)) {
                        flowType.value = "transactions"
                        viewModel.sendFTMFactorSeeAllClickActionAnalytics(flowType.value)
                    } else {
                        flowType.value = "accounts"
                        viewModel.sendFTMFactorSeeAllClickActionAnalytics(flowType.value)
                    }
                }
                .testTag(screenName + "_see_all")
                .semantics {
                    heading()
                },
            color = ns_primary_color, fontSize = dimensionResource(id = R.dimen.dashboard_textSize_14sp).value.sp,
            fontWeight = FontWeight.SemiBold, fontFamily = poppinsFontFamily
        )
    }
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
 fun ShowNoAccountsContent(resources: Resources, transactionDashboardInterfaceImpl: TransactionDashboardInterfaceImpl, viewModel: TransactionMonitoringDashboardViewModel) {
    // All four corners use the same 12dp radius.
    val cardShape = RoundedCornerShape(
        topStart = dimensionResource(R.dimen.dimen_12dp),
        topEnd = dimensionResource(R.dimen.dimen_12dp),
        bottomEnd = dimensionResource(R.dimen.dimen_12dp),
        bottomStart = dimensionResource(R.dimen.dimen_12dp)
    )
    // The card has 18dp vertical padding around it, the same as the no-recent-transactions card.
    Card(
        modifier = Modifier.padding(vertical = dimensionResource(R.dimen.dimen_18dp)
        ),
        shape = cardShape,
        backgroundColor = bank_accounts_list_bg_color
    ) {
         Column(
             modifier = Modifier
                 .fillMaxSize(),
             verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
             // Only the image and the two texts sit in this inner column with the 38dp top offset.
             Column(
                 modifier = Modifier.padding(top =  dimensionResource(R.dimen.dimen_38dp)),
                 verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                 // The illustration is centered horizontally within the start-aligned column, at a
                 // fixed 100dp square.
                 Image(
                     painter = painterResource(R.drawable.ic_illo0315),
                     contentDescription = null,
                     modifier = Modifier
                         .align(Alignment.CenterHorizontally)
                         .height(dimensionResource(R.dimen.dimen_100dp))
                         .width(dimensionResource(R.dimen.dimen_100dp)),
                 )
                 // textAlign Center centers lines within the text's own width; the text itself
                 // stays start-aligned in the column.
                 Text(text = resources.getString(R.string.no_accounts),
                     modifier = Modifier
                         .padding(
                             start = dimensionResource(R.dimen.dimen_20dp),
                             top =  dimensionResource(R.dimen.dimen_16dp),
                             end =  dimensionResource(R.dimen.dimen_20dp),
                         )
                         .testTag("ftm_summary_no_accounts")
                         .semantics {
                             testTagsAsResourceId = true
                         },
                     color = ns_gray_900_color,
                     fontSize = dimensionResource(R.dimen.dashboard_textSize_24sp).value.sp,
                     fontWeight = FontWeight.SemiBold,
                     fontFamily = poppinsFontFamily,
                     textAlign = TextAlign.Center,)

                 Text(text = resources.getString(R.string.no_accounts_text),
                     modifier = Modifier
                         .padding(
                             start = dimensionResource(R.dimen.dimen_20dp),
                             top =  dimensionResource(R.dimen.dimen_16dp),
                             end =  dimensionResource(R.dimen.dimen_20dp),
                         )
                         .testTag("ftm_summary_no_accounts_desc")
                         .semantics {
                             testTagsAsResourceId = true
                         }
                     ,
                     color = ns_gray_800_color,
                     fontSize = dimensionResource(R.dimen.dashboard_textSize_16sp).value.sp,
                     fontWeight = FontWeight.Normal,
                     fontFamily = poppinsFontFamily,)
             }
             // Pill shape built from the 32dp corner dimension.
             val buttonShape = RoundedCornerShape(corner = CornerSize(dimensionResource(R.dimen.dashboard_padding_dp_32dp)))
                // The click only forwards to ShowNoAccountsAddMoreClick with the interface implementation; no
                // view model state is touched here. The button sits outside the padded inner
                // column, so the 38dp top offset does not apply to it.
                Button(onClick = ShowNoAccountsAddMoreClick(transactionDashboardInterfaceImpl),
                    modifier = Modifier
                        .padding(
                            start = dimensionResource(R.dimen.dimen_20dp),
                            top =  dimensionResource(R.dimen.dimen_16dp),
                            end =  dimensionResource(R.dimen.dimen_20dp),
                            bottom =  dimensionResource(R.dimen.dimen_20dp),
                        )
                        .fillMaxWidth()
                        .defaultMinSize(
                            minWidth = ButtonDefaults.MinWidth,
                            minHeight = dimensionResource(R.dimen.dashboard_padding_dp_24dp)
                        )
                        .testTag("ftm_summary_add_button")
                        .semantics {
                            testTagsAsResourceId = true
                        },
                    enabled = true,
                   shape = buttonShape,
                   colors = ButtonDefaults.buttonColors(backgroundColor = colorResource(
                       id = R.color.primary_button_tint_color),
                       contentColor = colorResource(id = R.color.primary_btn_text_selector)
                   ),
                   contentPadding = PaddingValues(dimensionResource(R.dimen.dimen_10dp))
                ) {
                   // The label is produced by addAccountsText from the same Resources instance
                   // that the texts use.
                   addAccountsText(resources)
                }
        }
    }
}

/**
 * Empty state for the suspicious transactions section: an illustration, a message, and a button
 * whose click handler comes from AddMoreAccountsClick.
 */
@Composable
fun ShowNoRecentTransactions(
    resources: Resources,
    transactionDashboardInterfaceImpl: TransactionDashboardInterfaceImpl,
    viewModel: TransactionMonitoringDashboardViewModel
) {
    // The card uses a 12dp corner radius; the button below uses a separate 32dp radius.
    val cardCornerRadius = dimensionResource(id = R.dimen.dimen_12dp)
    val roundedCornerShape =
        RoundedCornerShape(
            cardCornerRadius
        )
    Card(
        modifier = Modifier
            .padding(
                vertical = dimensionResource(id = R.dimen.dimen_18dp)
            ),
        shape = roundedCornerShape,
        backgroundColor = bank_accounts_list_bg_color
    ) {
        // 24dp top padding inside the card, with children centered horizontally.
        Column(
            modifier = Modifier
                .padding(top = dimensionResource(R.dimen.dimen_24dp)),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(R.drawable.ic_illo0315),
                contentDescription = null,
                modifier =
                Modifier
                    .height(
                        dimensionResource(R.dimen.dimen_100dp)
                    )
                    .width(
                        dimensionResource(R.dimen.dimen_100dp)
                    )
                    .align(
                        Alignment.CenterHorizontally
                    )
                    .testTag("financial_summary_no_transactions_icon")
                    .semantics { }
            )
            // The message is centered, with 20dp start and 23dp end padding.
            Text(
                text = resources.getString(R.string.suspicious_transactions_empty_state),
                modifier = Modifier
                    .testTag("financial_summary_no_transactions")
                    .semantics { }
                    .padding(
                        start = dimensionResource(id = R.dimen.dimen_20dp),
                        top = dimensionResource(id = R.dimen.dimen_10dp),
                        end = dimensionResource(id = R.dimen.dimen_23dp)
                    ),
                color = ns_gray_800_color,
                fontSize = dimensionResource(id = R.dimen.dashboard_textSize_18sp).value.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = poppinsFontFamily,
                textAlign = TextAlign.Center
            )

            val buttonCornerRadius =
                dimensionResource(id = R.dimen.dashboard_padding_dp_32dp)
            // This name shadows the card's shape inside the column, so the button gets the 32dp
            // shape, not the 12dp one.
            val roundedCornerShape = RoundedCornerShape(buttonCornerRadius)
            val primaryButtonTextColorResId  = R.color.primary_btn_text_selector
            // The selector color resource is resolved once through colorResource and used as the
            // button's content color.
            val primaryButtonTextColor: Color = colorResource(id = primaryButtonTextColorResId)

            // Full-width button with 20dp side padding and a minimum height from the 24dp
            // dimension. AddMoreAccountsClick is called during composition, and its returned
            // lambda becomes onClick. The content lambda hands its RowScope to
            // renderAddAccountsButton on a new AddAccountsButtonContent.
            Button(
                modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(
                        start = dimensionResource(id = R.dimen.dimen_20dp),
                        top = dimensionResource(id = R.dimen.dimen_17dp),
                        end = dimensionResource(id = R.dimen.dimen_20dp),
                        bottom = dimensionResource(id = R.dimen.dimen_24dp)
                    )
                    .defaultMinSize(
                        minWidth = ButtonDefaults.MinWidth,
                        minHeight = dimensionResource(id = R.dimen.dashboard_padding_dp_24dp)
                    )
                    .testTag("ftm_learn_more_got_it")
                    .semantics { },
                onClick = AddMoreAccountsClick(transactionDashboardInterfaceImpl),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = colorResource(R.color.primary_button_tint_color),
                    contentColor = primaryButtonTextColor,
                ),
                shape = roundedCornerShape,
                enabled = true,
                contentPadding = PaddingValues(
                    dimensionResource(id = R.dimen.dimen_10dp)
                ),
                content = { AddAccountsButtonContent(resources).renderAddAccountsButton(this) }
            )
        }
    }
}

/**
 * A row of page dots for the summary pager. totalDots sets the item count, and selectedIndex and
 * both colors are forwarded to SummaryDotsIndicatorItemContent for each dot.
 */
@Composable
fun SummaryDotsIndicator(
    totalDots: Int,
    selectedIndex: Int,
    selectedColor: Color,
    unSelectedColor: Color
) {
    // LazyRow spanning the full width, with its dots centered horizontally and vertically.
    LazyRow(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .testTag("ftm_summary_dots_indicator")
            .semantics {  },
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // SummaryDotsIndicatorItemContent returns a function that is invoked immediately with this
        // item scope and the dot index, once for each index from 0 to totalDots - 1.
        items(totalDots) { index ->
            SummaryDotsIndicatorItemContent(selectedIndex, selectedColor, unSelectedColor, totalDots)(this, index)
        }
    }
}

/**
 * Reads the current value. When called during composition, this read subscribes the caller to the
 * state.
 */
private fun unwrapStringState(state: MutableState<String>): String {
    return state.value
}

/**
 * Performs the same read as unwrapStringState; the summary screen uses this one for the
 * transactions status.
 */
private fun unwrapStringValue(state: MutableState<String>): String {
    return state.value
}

/**
 * Extension form of the same read, used for the refresh-all-accounts flag.
 */
private fun MutableState<Boolean>.unwrapBooleanState(): Boolean {
    return this.value
}
