/*
 * Builds the financial monitoring dashboard: a toolbar over a three-tab row (summary,
 * transactions, accounts) and a horizontal pager whose pages show the matching section. The
 * selected tab index lives in the view model's selectedTabIndexValue. A tab click writes that
 * index, sends analytics and animates the pager. Every recomposition of the content also snaps the
 * pager to the stored index, so the view model's value decides which page is shown. The accounts
 * tab gets a red dot while the view model's disconnected-account count is above zero.
 * ShowEmptyState sends a processing analytics event for its flow, then shows a looping loader card
 * with a message.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import android.annotation.SuppressLint
import android.content.res.Resources
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Scaffold
import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.Tab
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.android.mcafee.theme.ns_gray_800_color
import com.android.mcafee.theme.ns_grey_700
import com.android.mcafee.theme.ns_grey_color
import com.android.mcafee.theme.ns_primary_color
import com.android.mcafee.theme.poppinsFontFamily
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import com.zenrivio.financialtrasactionmonitoring.data.FtmProviderIconResponse
import com.zenrivio.financialtrasactionmonitoring.ui.R
import com.zenrivio.financialtrasactionmonitoring.ui.viewModel.TransactionMonitoringDashboardViewModel
import kotlinx.coroutines.launch

/**
 * @description -  Contains Transaction Monitoring Dashboard UI section.
 */



@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun TransactionMonitoringDashboardCompose(
    resources: Resources,
    viewModel: TransactionMonitoringDashboardViewModel,
    goBack: () -> Unit,
    settingsIconClick: () -> Unit,
    accountSummaryInfoClick: () -> Unit,
    transactionDashboardInterfaceImpl: TransactionDashboardInterfaceImpl
) {
    // Read once per composition and handed to the toolbar together with the settings icon, its
    // click handler and its content description.
    val title = resources.getString(R.string.financial_monitoring_toolbar_title)
    // Delegating with `by` needs a State object; remember keeps that same object, and reading it
    // here makes this function recompose when the provider icon list changes.
    val bankProviderIconsList by remember { viewModel.bankProviderIconsValue }

    // The padding lambda parameter from Scaffold is not applied to the content, which is why the
    // lint warning is suppressed.
    Scaffold(topBar = {
        ToolBarCompose(
                title,
                resources,
                goBack,
                R.drawable.ic_icon_settings,
                settingsIconClick, resources.getString(R.string.settings_icon_desc)
        )
    }) {
        // The icon list is passed down as a plain list, so ShowDashboardContent recomposes with
        // the new list whenever the outer state changes.
        ShowDashboardContent(
                resources,
                viewModel,
                accountSummaryInfoClick,
                transactionDashboardInterfaceImpl,
                bankProviderIconsList
        )
    }
}

/**
 * Shows the tab row and the pager. The tab index is shared by three things: the label list, the
 * pager page number and the view model's selectedTabIndexValue.
 */
@OptIn(ExperimentalFoundationApi::class, ExperimentalComposeUiApi::class)
@SuppressLint("CoroutineCreationDuringComposition")
@Composable
fun ShowDashboardContent(
    resources: Resources,
    viewModel: TransactionMonitoringDashboardViewModel,
    accountSummaryInfoClick: () -> Unit,
    transactionDashboardInterfaceImpl: TransactionDashboardInterfaceImpl,
    providerIconsList: List<FtmProviderIconResponse>
) {
    // The order here fixes the index of each tab and page: 0 summary, 1 transactions, 2 accounts.
    // The pager picks its page by comparing these label strings, so the three resource strings
    // must differ.
    val tabData = listOf(
            resources.getString(R.string.ftm_summary),
            resources.getString(R.string.ftm_transactions),
            resources.getString(R.string.ftm_accounts)
    )
    // Page count is the number of tabs; this state starts on page 0 until the scroll
    // launched here moves it to the stored index.
    val pagerState = rememberPagerState(pageCount = { tabData.size })
    // The tab highlight follows the pager's current page, while the indicator row gets the stored
    // index; the two can differ until a scroll finishes.
    val tabIndex = pagerState.currentPage
    val coroutineScope = rememberCoroutineScope()
    // Keeps the view model's state holder; reading .value below subscribes this composition to tab
    // changes made anywhere.
    val selectedTabIndexValue = remember { viewModel.selectedTabIndexValue }
    // Count of disconnected accounts. Any value above zero adds the red dot to the accounts label.
    val disconnectedAccount = remember { viewModel.disconnectedAccountValue }
    // Launched from the composition body, so a scroll is started on every recomposition, not once.
    // Example: if the stored index is 2 when the screen opens, the pager moves from its initial
    // page 0 straight to page 2 without animation.
    coroutineScope.launch {
        pagerState.scrollToPage(selectedTabIndexValue.value)
    }

    // Plain top-aligned column; the pager's weight(1f) gives it all height left below the tab row.
    Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
    ) {

        // Scrollable, so that each label keeps its words whole where three do not fit across.
        ScrollableTabRow(
                selectedTabIndex = selectedTabIndexValue.value,
                edgePadding = 0.dp,
                modifier = Modifier
                        .testTag("ftm_dashboard_tab_layout")
                        .semantics(mergeDescendants = false) {
                            // Exposes the test tag as an Android resource id so UI Automator can
                            // find the tab row; the other testTagsAsResourceId blocks in this file
                            // do the same for their elements.
                            this.testTagsAsResourceId = true
                        }
                        .heightIn(min = dimensionResource(id = R.dimen.dashboard_padding_dp_55dp)),
                backgroundColor = Color.White,
                contentColor = Color.Black,
                indicator = { tabPositions ->
                    TabRowDefaults.Indicator(
                            modifier = Modifier.tabIndicatorOffset(tabPositions[pagerState.currentPage]),
                            color = ns_primary_color,
                    )
                },
                tabs = {
                    tabData.forEachIndexed { index, text ->
                        val main = tabIndex == index
                        // One tab per label; it counts as selected when its index equals the
                        // pager's current page, and it is then drawn in black instead of the grey
                        // unselected color.
                        Tab(
                                selected = main,
                                onClick = {
                                    viewModel.selectedTabIndexValue.value = index
                                    viewModel.sendFTMTabSwitchedActionAnalytics(index)
                                    coroutineScope.launch {
                                        // The stored index and the analytics call are set before
                                        // this launch, so the new index is in place even while the
                                        // animation is still running.
                                        pagerState.animateScrollToPage(index)
                                    }
                                },
                                modifier = Modifier
                                        .testTag("ftm_dashboard_$text")
                                        .semantics(mergeDescendants = false) {
                                            this.testTagsAsResourceId = true
                                        },
                                text = {
                                    if (text == resources.getString(R.string.ftm_accounts) && disconnectedAccount.value > 0) {
                                        // Accounts label with a dot appended as inline content.
                                        // This branch always uses the 16sp dimension, whatever the
                                        // label length.
                                        Text(
                                                text = buildAnnotatedString {
                                                    append(text)
                                                    // The id must match the key in the inlineContent map
                                                    // below, or no dot is drawn; "[icon]" is the
                                                    // alternate text used when the content cannot be
                                                    // shown.
                                                    appendInlineContent("inlineContent", "[icon]")
                                                },
                                                modifier = Modifier
                                                        .padding(vertical = dimensionResource(id = R.dimen.dimen_15dp)),
                                                fontWeight = FontWeight.SemiBold,
                                                fontFamily = poppinsFontFamily,
                                                fontSize = dimensionResource(id = R.dimen.transactions_textSize_16sp).value.sp,
                                                letterSpacing = dimensionResource(id = R.dimen.textSize_0sp).value.sp,
                                                inlineContent = mapOf(
                                                        "inlineContent" to InlineTextContent(
                                                                Placeholder(8.sp, 8.sp, PlaceholderVerticalAlign.TextTop)
                                                        ) {
                                                            // Marker shown beside the accounts tab while accounts are disconnected
                                                            Box(
                                                                    modifier = Modifier
                                                                            .fillMaxSize()
                                                                            .background(Color.Red, CircleShape)
                                                            )
                                                        }
                                                ),
                                        )
                                    } else {
                                        // Text size steps down with label length: 0 to 10
                                        // characters use the 16sp dimension, 11 or 12 use 15sp, 13
                                        // or more use 14sp. Example: a 12-character label gets the
                                        // 15sp size and a 13-character one gets 14sp.
                                        Text(
                                                text = text,
                                                modifier = Modifier
                                                        .padding(vertical = dimensionResource(id = R.dimen.dimen_15dp)),
                                                fontWeight = FontWeight.SemiBold,
                                                fontFamily = poppinsFontFamily,
                                                color = Color.Unspecified,
                                                fontSize = if (text.length in 0..10) {
                                                    dimensionResource(id = R.dimen.transactions_textSize_16sp).value.sp
                                                } else if (text.length in 11..12) {
                                                    dimensionResource(id = R.dimen.transactions_textSize_15sp).value.sp
                                                } else {
                                                    dimensionResource(id = R.dimen.dashboard_textSize_14sp).value.sp
                                                },
                                                letterSpacing = dimensionResource(id = R.dimen.textSize_0sp).value.sp,
                                        )
                                    }

                                },
                                icon = null,
                                selectedContentColor = Color.Black,
                                unselectedContentColor = ns_grey_700,
                        )
                    }
                }
        )
        // Swiping is disabled, so the page changes only through tab clicks or the scroll to the
        // stored index launched above.
        HorizontalPager(
                modifier = Modifier
                        .weight(1f)
                        .testTag("ftm_dashboard_pager")
                        .semantics(mergeDescendants = false) {
                            this.testTagsAsResourceId = true
                        },
                state = pagerState,
                userScrollEnabled = false
        ) {
            Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start

            ) {

                // The page number is turned into its label and matched against the same resource
                // strings. A label that matches no branch leaves the page empty.
                when (tabData[it]) {
                    // Summary page; it gets the account summary info click as well as the shared
                    // view model and interface.
                    resources.getString(R.string.ftm_summary) -> {
                        ShowFinancialSummaryCompose(
                                resources,
                                viewModel,
                                transactionDashboardInterfaceImpl,
                                accountSummaryInfoClick
                        )
                    }

                    // Transactions page; it takes no click callback.
                    resources.getString(R.string.ftm_transactions)-> {
                        ShowFinancialTransactionsCompose(resources, viewModel, transactionDashboardInterfaceImpl)
                    }

                    // Accounts page; it reuses the account summary info click callback.
                    resources.getString(R.string.ftm_accounts)-> {
                        ShowFinancialAccountsCompose(
                                resources,
                                viewModel,
                                accountSummaryInfoClick,
                                transactionDashboardInterfaceImpl
                        )
                    }
                }
            }
        }
    }
}

/**
 * Loading card shared by the sections. The analytics call runs in the composition body, so it is
 * sent again on every recomposition with the same flow.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun ShowEmptyState(text:String, transactionDashboardInterfaceImpl: TransactionDashboardInterfaceImpl, flow: String) {
    // Each known flow sends its own event name with the flow as the second argument; any other
    // flow value sends nothing, but the card is still shown.
    when(flow) {
        "summary" -> transactionDashboardInterfaceImpl.sendFTMProcessingScreenAnalytics("ftm_sum_processing", "summary")
        "transactions" -> transactionDashboardInterfaceImpl.sendFTMProcessingScreenAnalytics("ftm_trans_processing", "transactions")
        "accounts" -> transactionDashboardInterfaceImpl.sendFTMProcessingScreenAnalytics("ftm_acc_processing", "accounts")
    }

    ///////////Empty State////////////
    Card(
            modifier = Modifier
                    .padding(
                            start = dimensionResource(id = R.dimen.dimen_10dp),
                            top = dimensionResource(id = R.dimen.dimen_34dp),
                            end = dimensionResource(id = R.dimen.dimen_10dp),
                            bottom = dimensionResource(id = R.dimen.dimen_20dp)
                    )
                    .fillMaxSize()
                    .testTag("ftm_dashboard_empty")
                    .semantics(mergeDescendants = false) {
                        this.testTagsAsResourceId = true
                    },
            shape = RoundedCornerShape(dimensionResource(id = R.dimen.dashboard_padding_dp_16dp)),
            backgroundColor = ns_grey_color
    ) {
        // Centres the loader and the message inside the rounded grey card that fills the space
        // left by its padding.
        Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // The composition loads asynchronously and is null until then; LottieAnimation draws
            // nothing during that time.
            val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.progress_ring_loader))
            // IterateForever keeps the loader spinning for as long as the card is shown.
            LottieAnimation(
                    composition,
                    modifier = Modifier
                            .width(dimensionResource(id = R.dimen.dimen_60dp))
                            .height(dimensionResource(id = R.dimen.dimen_60dp))
                            .testTag("ftm_dashboard_lottie")
                            .semantics(mergeDescendants = false) {
                                this.testTagsAsResourceId = true
                            },
                    iterations = LottieConstants.IterateForever
            )
            // Caller-supplied message, centred and padded vertically below the loader.
            Text(
                    text = text,
                    modifier = Modifier
                            .padding(vertical = dimensionResource(id = R.dimen.dimen_30dp))
                            .testTag("ftm_dashboard_loading_text")
                            .semantics(mergeDescendants = false) {
                                this.testTagsAsResourceId = true
                            },
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = poppinsFontFamily,
                    color = ns_gray_800_color,
                    textAlign = TextAlign.Center,
                    fontSize = dimensionResource(id = R.dimen.dashboard_textSize_18sp).value.sp,
            )
        }

    }
}
