@file:OptIn(ExperimentalFoundationApi::class, ExperimentalComposeUiApi::class)

package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import android.content.res.Resources
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.android.mcafee.theme.bank_accounts_list_bg_color
import com.android.mcafee.theme.disConnected_card_box_title_color
import com.android.mcafee.theme.ns_gray_800_color
import com.android.mcafee.theme.ns_gray_900_color
import com.android.mcafee.theme.ns_primary_color
import com.android.mcafee.theme.openSansFontFamily
import com.android.mcafee.theme.poppinsFontFamily
import com.android.mcafee.theme.protect_banner_color
import com.android.mcafee.theme.unselected_dot_color
import com.zenrivio.financialtrasactionmonitoring.ui.R
import com.zenrivio.financialtrasactionmonitoring.ui.viewModel.TransactionMonitoringDashboardViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest

@Composable
fun ShowFinancialSummaryCompose(
    resources: Resources,
    viewModel: TransactionMonitoringDashboardViewModel,
    transactionDashboardInterfaceImpl: TransactionDashboardInterfaceImpl,
    accountSummaryInfoClick: () -> Unit
) {
    val bankAccountsList = remember { viewModel.bankAccountsList }
    val sortedSummaryTransactionMap = remember { viewModel.sortedSummaryTransactionMap }
    val accountsApiResponseValue = remember { viewModel.accountsApiResponseValue }
    val transactionsApiResponseValue = remember { viewModel.transactionsApiResponseValue }
    // Not wrapped in remember, so getSummaryData runs again on every recomposition with the
    // current context.
    val summaryItems = viewModel.getSummaryData(LocalContext.current)
    val ftmRefreshAllAccountsSuccessValue = remember { viewModel.ftmRefreshAllAccountsSuccessValue }
    // One pager state for this composable; the dots indicator reads currentPage from it so both
    // stay in step.
    val pagerState = rememberPagerState()
    val flowType = remember {
        mutableStateOf("")
    }
    val screenName = "ftm_dashboard_summary"
    // The failure checks go from most to least specific: both calls failed, then accounts only,
    // then transactions only. Both-failed and transactions-only show the same transactions
    // message; only an accounts-only failure shows the accounts text.
    if (unwrapStringState(accountsApiResponseValue) == "FAILURE" && unwrapStringValue(transactionsApiResponseValue) == "FAILURE") {
        ShowApiFailureMessage(
            resources,
            resources.getString(R.string.ftm_transactions_failed_screen_desc),
            transactionDashboardInterfaceImpl, viewModel
        )
    } else if (unwrapStringState(accountsApiResponseValue) == "FAILURE") {
        ShowApiFailureMessage(
            resources,
            resources.getString(R.string.accounts_api_failure_text),
            transactionDashboardInterfaceImpl, viewModel
        )
    } else if (unwrapStringValue(transactionsApiResponseValue) == "FAILURE") {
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
        ShowEmptyState(
            resources.getString(R.string.loading_summary),
            transactionDashboardInterfaceImpl,
            "summary"
        )
    } else if (unwrapStringState(accountsApiResponseValue) == "SUCCESS" && unwrapStringValue(
            transactionsApiResponseValue
        ) == "SUCCESS"
    ) {
        // Both calls can succeed while the suspicious-transaction data is still loading; the
        // loading state stays up until that data is fetched too.
        if (!viewModel.isSuspiciousDataFetched().value) {
            ShowEmptyState(
                resources.getString(R.string.loading_summary),
                transactionDashboardInterfaceImpl,
                "summary"
            )
        } else {
            Column {
                // flowType is set when a pager card is clicked. Its branches render or trigger
                // their flow above the summary column, which is still drawn below. An empty value
                // matches no branch and adds nothing.
                when (flowType.value) {
                    "new_accounts" -> {
                        // Runs as a plain call during composition, so it repeats on every
                        // recomposition while flowType stays "new_accounts".
                        transactionDashboardInterfaceImpl.addAggregateAccounts(
                            "summary",
                            viewModel.getAccountInsightsList()
                        )
                    }
                    "transactions" -> {
                        ShowFinancialTransactionsCompose(
                            resources,
                            viewModel,
                            transactionDashboardInterfaceImpl
                        )
                        // Tab switching and the prompted event also run during composition and
                        // repeat with each recomposition while this flow is active.
                        transactionDashboardInterfaceImpl.setSelectedTabIndex(1)
                        viewModel.sendCardPromptedEvent(true)
                    }
                    "accounts" -> {
                        ShowFinancialAccountsCompose(
                            resources,
                            viewModel,
                            { accountSummaryInfoClick() },
                            transactionDashboardInterfaceImpl
                        )
                        transactionDashboardInterfaceImpl.setSelectedTabIndex(2)
                    }
                    "settings" -> {
                        // Called during composition on every recomposition while flowType is
                        // "settings".
                        transactionDashboardInterfaceImpl.noSuspiciousTransactionsCardItemClicked()
                        viewModel.sendCardPromptedEvent(true)
                    }
                }
            }
            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .fillMaxWidth()
                    .verticalScroll(
                        rememberScrollState()
                    ),
            ) {
                Column(
                    modifier = Modifier
                        .padding(
                            start = dimensionResource(id = R.dimen.dimen_25dp),
                            end = dimensionResource(id = R.dimen.dimen_25dp),
                            top = dimensionResource(id = R.dimen.dimen_25dp)
                        )
                ) {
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
                    // lastSummaryUpdatedTime is expected to hold two parts joined by ";", the date
                    // and then the time. Index 1 is read below, so a value with no ";" throws
                    // IndexOutOfBoundsException.
                    val lastUpdatedTime =
                        viewModel.lastSummaryUpdatedTime.split(";")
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
                    // state is false. The analytics call sits in composition, so it fires again on
                    // each recomposition while the banner is shown.
                    if (!unwrapBooleanState(ftmRefreshAllAccountsSuccessValue)) {
                        viewModel.sendFTMSummaryUnableToRefreshScreenAnalytics()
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
                                            viewModel.sendUnableToRefreshSnackBarClickActionAnalytics()
                                            // The arrow on the banner sends its analytics first,
                                            // then jumps to tab index 2, the same index the
                                            // "accounts" flow selects.
                                            transactionDashboardInterfaceImpl.setSelectedTabIndex(2)
                                        }
                                )
                            }
                        }
                    }
                    // One page per summary item. If getSummaryData returns an empty list, the
                    // pager has no pages and no dots are drawn.
                    HorizontalPager(
                        pageCount = summaryItems.size,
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
                            viewModel.sendCardPromptedEvent(isPrompted = true)
                        }
                        val interactionSource = remember { MutableInteractionSource() }
                        Card(
                            modifier = Modifier
                                .height(dimensionResource(id = R.dimen.common_dp_260dp))
                                .clickable(
                                    interactionSource = interactionSource,
                                    indication = null
                                ) {
                                    // Reads the action type when the click happens and stores it
                                    // in flowType, which recomposes this screen into the matching
                                    // flow above.
                                    val actionType = summaryItems[page].actionType
                                    flowType.value = actionType
                                    viewModel.sendFlowTypeScreenAnalytics(type = actionType)
                                },
                            shape = RoundedCornerShape(
                                dimensionResource(
                                    id = R.dimen.dimen_12dp
                                )
                            ),
                            backgroundColor = bank_accounts_list_bg_color
                        ) {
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
                                        text = LocalContext.current.resources.getString(summaryItem.statusHeader),
                                        modifier = Modifier,
                                        fontSize = dimensionResource(id = R.dimen.dashboard_textSize_14sp).value.sp,
                                        fontFamily = poppinsFontFamily,
                                        fontWeight = FontWeight.SemiBold,
                                        color = ns_gray_900_color
                                    )

                                    Text(
                                        text = LocalContext.current.resources.getString(summaryItem.statusDesc),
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
                    // Dots are drawn only when there are at least two pages.
                    if (summaryItems.size > 1) {
                        Column(
                            horizontalAlignment = Alignment.CenterHorizontally,
                            modifier = Modifier
                                .padding(top = dimensionResource(id = R.dimen.dimen_19dp))
                                .fillMaxWidth()
                        ) {
                            SummaryDotsIndicator(
                                summaryItems.size,
                                pagerState.currentPage,
                                ns_primary_color,
                                unselected_dot_color
                            )
                        }
                    }
                }
                // The suspicious-transactions header and the accounts header share flowType, so
                // the arrow on either one clears the same active flow.
                val primaryText = resources.getString(R.string.latest_suspicious_transactions)
                RenderSummaryHeader(
                    resources = resources,
                    primaryText = primaryText,
                    tag = screenName,
                    viewModel = viewModel,
                    transInterface = transactionDashboardInterfaceImpl,
                    accountSummaryInfoClick = accountSummaryInfoClick,
                    flowType = flowType
                )
                Column(
                    modifier = Modifier
                        .padding(
                            horizontal = dimensionResource(id = R.dimen.dimen_25dp)
                        )
                ) {
                    BindSummaryTransactionsList(
                        resources = resources,
                        sortedSummaryTransactionMap = sortedSummaryTransactionMap.value,
                        tag = screenName, viewModel = viewModel,
                        allScannedBankAccountsList = bankAccountsList.value,
                        transInterface = transactionDashboardInterfaceImpl
                    )
                }
                RenderSummaryHeader(
                    resources = resources,
                    primaryText = resources.getString(R.string.ftm_accounts),
                    tag = screenName,
                    viewModel = viewModel,
                    transInterface = transactionDashboardInterfaceImpl,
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
                Spacer(
                    modifier = Modifier
                        .height(dimensionResource(id = R.dimen.dimen_30dp))
                )
            }
        }
    } else {
        ShowEmptyState(
            resources.getString(R.string.loading_summary),
            transactionDashboardInterfaceImpl,
            "summary"
        )
    }
}

/**
 *  Sets long click action to paste the event
 * */
@Composable
private fun RenderSummaryHeader(
    resources: Resources,
    primaryText: String,
    tag: String,
    viewModel: TransactionMonitoringDashboardViewModel,
    transInterface: TransactionDashboardInterfaceImpl,
    accountSummaryInfoClick: () -> Unit,
    flowType: MutableState<String>
) {
    val context = LocalContext.current
    val pasteText = viewModel.pasteTextData.collectAsState()
    val interactionSource = remember { MutableInteractionSource() }
    val viewConfiguration = LocalViewConfiguration.current
    // Keyed on the remembered interaction source, so the collector starts once for this header and
    // is not restarted on recomposition. The same source is passed to combinedClickable below,
    // which is what feeds it press events.
    LaunchedEffect(interactionSource) {
        var isLongClick = false
        // collectLatest matters here: each new interaction cancels the handling of the previous
        // one, which is what aborts a pending long-press delay.
        interactionSource.interactions.collectLatest { interaction ->
            when (interaction) {
                is PressInteraction.Press -> {
                    isLongClick = false
                    // Waits one long-press timeout after the press; collectLatest cancels this
                    // delay when the Release or Cancel interaction arrives first, so the paste
                    // below only runs for a press held at least that long.
                    delay(viewConfiguration.longPressTimeoutMillis)
                    isLongClick = true
                    // Pastes whatever pasteTextData holds when the timeout ends. pasteText is
                    // collected as state, so this reads the latest value rather than the one from
                    // when the effect started.
                    Utilities.pasteToClipboard(pasteText.value, context)
                }
                is PressInteraction.Release -> isLongClick = false
                is PressInteraction.Cancel -> isLongClick = false
            }
        }
    }
    Row(
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .padding(
                start = dimensionResource(id = R.dimen.dimen_25dp),
                top = 0.dp,
                bottom = 2.dp,
                end = dimensionResource(id = R.dimen.dimen_25dp)
            )
            .testTag(tag + "_title")
            .semantics {
                testTagsAsResourceId = true
            },
    ) {
        Text(
            text = primaryText,
            modifier = Modifier
                .align(alignment = Alignment.CenterVertically)
                .padding(top = dimensionResource(id = R.dimen.dimen_2dp))
                .testTag(tag + TagConstant.TAG_TITLE + "label")
                .semantics {
                    testTagsAsResourceId = true
                },
            fontSize = dimensionResource(id = R.dimen.dashboard_textSize_14sp).value.sp,
            fontFamily = poppinsFontFamily,
            fontWeight = FontWeight.Bold,
            color = ns_gray_900_color
        )
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
        )
        Image(
            painter = painterResource(id = R.drawable.ic_right_arrow),
            contentDescription = null,
            modifier = Modifier
                .align(alignment = Alignment.CenterVertically)
                .padding(
                    start = dimensionResource(id = R.dimen.dimen_4dp)
                )
                .width(dimensionResource(id = R.dimen.dimen_16dp))
                .height(
                    dimensionResource(
                        id = R.dimen.dimen_16dp
                    )
                )
                .combinedClickable(
                    onClick = {
                        if (flowType.value.isNotEmpty()) {
                            flowType.value = ""
                        } else transInterface.switchToPreviousTabIndex()
                    },
                    interactionSource = interactionSource,
                    indication = null
                )
                .testTag(tag + TagConstant.TAG_RIGHT_ICON)
                .semantics {
                    testTagsAsResourceId = true
                }
        )
    }

}

/**
 * Draws the suspicious transactions grouped per account, or an all-secured empty state when there
 * are none.
 */
@Composable
private fun BindSummaryTransactionsList(
    resources: Resources,
    sortedSummaryTransactionMap: Map<String, List<ScannedTransactionDetails>>,
    tag: String,
    viewModel: TransactionMonitoringDashboardViewModel,
    allScannedBankAccountsList: List<BankAccountItem>,
    transInterface: TransactionDashboardInterfaceImpl
) {
    // An empty map means no suspicious transactions to show. The collapsed event runs during
    // composition, so it fires on every recomposition while the map stays empty.
    if (sortedSummaryTransactionMap.entries.isEmpty()) {
        viewModel.eventAllTransactionsCollapsed()
        ShowEmptyState(
            resources.getString(R.string.all_transactions_are_secured),
            transInterface,
            tag
        )
    } else {
        // Renders one block per account id in the map's iteration order. The map is passed in as
        // already sorted, so that order is kept. The account item is looked up by id in the full
        // scanned list.
        sortedSummaryTransactionMap.entries.forEach { (accountId, transactions) ->
            val eachBankAccountItem = getEachBankAccountItem(
                allScannedBankAccountsList, accountId
            )
            val transactionItem = groupSummaryTransactionItem(transactions, accountId)
            RenderBankAccountTransactions(
                tag, viewModel,
                eachBankAccountItem, transactionItem, resources, transInterface
            )
        }
    }
}

/**
 * Draws one summary card per scanned bank account in date-sorted order, or an empty state when the
 * list is empty.
 */
@Composable
private fun BindSummaryAccountsList(
    resources: Resources,
    tag: String,
    viewModel: TransactionMonitoringDashboardViewModel,
    allScannedBankAccountsList: List<BankAccountItem>,
    transInterface: TransactionDashboardInterfaceImpl
) {
    // With no accounts, the collapsed event fires during composition and repeats on recomposition,
    // and the no-accounts text is shown.
    if (allScannedBankAccountsList.isEmpty()) {
        viewModel.eventAllAccountsCollapsed()
        ShowEmptyState(
            resources.getString(R.string.no_accounts_created_desc),
            transInterface,
            tag
        )
    } else {
        // Rows follow the order from getSortedAccountsBasedOnDate, not the input order. The index
        // and total count are passed to each row.
        val sortedAccountList =
            viewModel.getSortedAccountsBasedOnDate(allScannedBankAccountsList)
        sortedAccountList.forEachIndexed { index, bankAccountItem ->
            RenderEachRowSummaryCard(
                tag, viewModel, resources, index,
                bankAccountItem, transInterface, sortedAccountList.size
            )

        }
    }
}
