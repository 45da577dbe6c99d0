/*
 * Builds the accounts area of a transaction-monitoring dashboard with Jetpack Compose.
 * ShowFinancialAccountsCompose is the entry point. It reads the account list and API response
 * holders from the view model and shows one of four screens: an API failure message, the
 * no-accounts screen from ShowAddAccountsCompose, a loading empty state, or a full summary with
 * balances, banners and the account list. The full summary sits inside a pull-to-refresh column,
 * and both its refreshing flag and its refresh call go through the view model. Button and banner
 * taps go to a TransactionDashboardInterfaceImpl, while the info icon calls the caller's lambda.
 * Most elements carry test tags that start with a screen name and are exposed as resource ids.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import android.content.res.Resources
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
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
import com.android.mcafee.theme.ns_gray_800_color
import com.android.mcafee.theme.ns_gray_900_color
import com.android.mcafee.theme.poppinsFontFamily
import com.zenrivio.financialtrasactionmonitoring.ui.R
import com.zenrivio.financialtrasactionmonitoring.ui.viewModel.TransactionMonitoringDashboardViewModel
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.unit.dp
import com.android.mcafee.theme.bank_accounts_list_bg_color
import com.android.mcafee.theme.openSansFontFamily
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import com.android.mcafee.theme.card_box_rounded_color
import com.android.mcafee.theme.disConnected_card_box_title_color
import com.android.mcafee.theme.ns_gray_600_color
import com.android.mcafee.theme.ns_gray_700_color
import com.android.mcafee.theme.ns_grey_color
import com.android.mcafee.theme.ns_primary_color
import com.android.mcafee.theme.protect_banner_color
import com.zenrivio.android.debug.McLog
import com.zenrivio.financialtrasactionmonitoring.util.Utils

/**
 * Full-screen state for a user with no linked accounts. An illustration and two text blocks sit at
 * the top, and an add-accounts button is held at the bottom. ShowFinancialAccountsCompose calls it
 * with screenName "ftm_dashboard_accounts", so the button's test tag becomes
 * "ftm_dashboard_accounts_add_button". Strings are read through the passed Resources object rather
 * than stringResource, so they follow that object's configuration.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun ShowAddAccountsCompose(
    resources: Resources,
    screenName: String,
    viewModel: TransactionMonitoringDashboardViewModel,
    transactionDashboardInterfaceImpl: TransactionDashboardInterfaceImpl
) {
    // analytics screen view event
    LaunchedEffect(Unit) {
        // Keyed on Unit, so the one-argument screen event fires once when this composable enters
        // the composition. It fires again only if the composable leaves and comes back, not on
        // each recomposition.
        viewModel.sendFTMAccountsScreenAnalytics("ftm_no_accounts")
    }
    // The outer column has two parts: a content section of natural height, then a section that
    // takes the remaining space. The second section's weight is what lets the button sit at the
    // bottom.
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The top section keeps its natural height, and its 38dp top padding separates the
        // illustration from whatever sits above this composable.
        Column(
            modifier = Modifier.padding(top = dimensionResource(R.dimen.dimen_38dp)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // align(CenterHorizontally) overrides the parent's Start alignment for this child
            // only. That centres the 200dp square illustration while the texts below stay
            // start-aligned. A null contentDescription marks it as decorative for accessibility.
            Image(
                painter = painterResource(R.drawable.ic_illo0315),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .height(dimensionResource(R.dimen.dimen_200dp))
                    .width(dimensionResource(R.dimen.dimen_200dp))
            )
            // no accounts
            val noAccounts = resources.getString(R.string.no_accounts)
            // Headline whose test tag is the screen name plus "_no_accounts". testTagsAsResourceId
            // exposes that tag as a view resource id, so automation tools outside Compose can find
            // the node.
            Text(
                text = noAccounts,
                modifier = Modifier
                    .padding(
                        start = dimensionResource(R.dimen.dimen_32dp),
                        top = dimensionResource(R.dimen.dimen_40dp),
                        end = dimensionResource(R.dimen.dimen_32dp)
                    )
                    .testTag(screenName + "_no_accounts")
                    .semantics { testTagsAsResourceId = true },
                color = ns_gray_900_color,
                fontSize = dimensionResource(R.dimen.dashboard_textSize_24sp).value.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = poppinsFontFamily,
                textAlign = TextAlign.Center
            )
            // no accounts description
            val noAccountsText = resources.getString(R.string.no_accounts_text)
            // The body text uses the same 32dp side padding as the headline, so both blocks line
            // up, with a 28dp gap above it.
            Text(
                text = noAccountsText,
                modifier = Modifier
                    .padding(
                        start = dimensionResource(R.dimen.dimen_32dp),
                        top = dimensionResource(R.dimen.dimen_28dp),
                        end = dimensionResource(R.dimen.dimen_32dp)
                    )
                    .testTag(screenName + "_no_accounts_desc")
                    .semantics { testTagsAsResourceId = true },
                color = ns_gray_800_color,
                fontSize = dimensionResource(R.dimen.dashboard_textSize_16sp).value.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = poppinsFontFamily
            )
        }
        // weight(1f) gives this column all the height left after the top section.
        // Arrangement.Bottom then places the button at the end of that space, 30dp above the
        // bottom edge.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .weight(1f)
                .padding(
                    start = dimensionResource(R.dimen.dimen_32dp),
                    end = dimensionResource(R.dimen.dimen_32dp),
                    bottom = dimensionResource(R.dimen.dimen_30dp)
                ),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.Start
        ) {
            // Add accounts button
            Button(
                onClick = {
                    transactionDashboardInterfaceImpl.addMoreAccountsClick(
                        "accounts",
                        "add_accounts"
                    )
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .defaultMinSize(
                        ButtonDefaults.MinWidth,
                        minHeight = dimensionResource(R.dimen.dashboard_padding_dp_24dp)
                    )
                    .testTag(screenName + "_add_button")
                    .semantics { testTagsAsResourceId = true },
                enabled = true,
                shape = RoundedCornerShape(dimensionResource(R.dimen.dashboard_padding_dp_32dp)),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = colorResource(R.color.primary_button_tint_color),
                    contentColor = colorResource(R.color.primary_btn_text_selector)
                ),
                contentPadding = PaddingValues(dimensionResource(R.dimen.dimen_10dp)),
            ) {
                // The label is fetched again on each recomposition of the button content. The
                // explicit Color.White on the Text takes precedence over the contentColor set in
                // the button colors.
                val addAccounts = resources.getString(R.string.add_accounts)
                Text(
                    text = addAccounts,
                    color = Color.White,
                    fontSize = dimensionResource(R.dimen.dashboard_textSize_14sp).value.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = poppinsFontFamily,
                    letterSpacing = dimensionResource(R.dimen.textSize_0sp).value.sp,
                    textAlign = TextAlign.Center,
                )
            }
        }
    }
}

// Card with a title, a text line and a button, shown when there are no accounts to list.
@ExperimentalComposeUiApi
@Composable
fun ShowEmptyListCompose(
    title: String,
    text: String,
    resources: Resources,
    screenName: String,
    transactionDashboardInterfaceImpl: TransactionDashboardInterfaceImpl,
    trigger: String = "accounts",
) {
    // The card's 20dp top padding separates it from the content above, and its surface uses the
    // shared accounts-list background color.
    Card(
        modifier = Modifier.padding(top = dimensionResource(id = R.dimen.dimen_20dp)),
        shape = RoundedCornerShape(dimensionResource(id = R.dimen.dimen_12dp)),
        backgroundColor = bank_accounts_list_bg_color
    ) {
        // mergeDescendants = false keeps the title, text and button as separate semantics nodes.
        // Each test tag below, such as "<screenName>_summary_empty_title", can therefore be found
        // on its own.
        Column(
            modifier = Modifier
                .padding(
                    horizontal = dimensionResource(id = R.dimen.dashboard_padding_dp_16dp),
                    vertical = dimensionResource(id = R.dimen.dashboard_padding_dp_16dp)
                )
                .testTag(screenName + "_summary_empty")
                .semantics(mergeDescendants = false) { testTagsAsResourceId = true },
            verticalArrangement = Arrangement.Top
        ) {
            // The title is styled as 18sp semi-bold poppins. The line below drops to 14sp and
            // switches to the open-sans family.
            Text(
                title,
                modifier = Modifier
                    .testTag(screenName + "_summary_empty_title")
                    .semantics(mergeDescendants = false) { testTagsAsResourceId = true },
                color = ns_gray_800_color,
                fontSize = dimensionResource(id = R.dimen.dashboard_textSize_18sp).value.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = poppinsFontFamily
            )
            // Sits 4dp under the title and carries its own "_summary_empty_text" tag. It has no
            // click action, so the button is the only interactive element in the card.
            Text(
                text,
                modifier = Modifier
                    .padding(top = dimensionResource(id = R.dimen.dimen_4dp))
                    .testTag(screenName + "_summary_empty_text")
                    .semantics(mergeDescendants = false) { testTagsAsResourceId = true },
                color = ns_gray_800_color,
                fontSize = dimensionResource(id = R.dimen.dashboard_textSize_14sp).value.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = openSansFontFamily
            )
            // Clicking forwards the title as the account type together with the trigger, so one handler
            // can tell which empty card was tapped; trigger falls back to "accounts" when the
            // caller leaves it unset.
            Button(
                onClick = AddMoreAccountsClick(transactionDashboardInterfaceImpl, trigger, title),
                modifier = Modifier
                    .fillMaxWidth()
                    .defaultMinSize(
                        minWidth = ButtonDefaults.MinWidth,
                        minHeight = dimensionResource(id = R.dimen.dashboard_padding_dp_24dp)
                    )
                    .padding(
                        top = dimensionResource(R.dimen.dimen_20dp),
                    )
                    .testTag(screenName + "_summary_empty_button")
                    .semantics(mergeDescendants = false) { testTagsAsResourceId = true },
                enabled = true,
                shape = RoundedCornerShape(dimensionResource(id = R.dimen.dashboard_padding_dp_32dp)),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = colorResource(id = R.color.primary_button_tint_color),
                    contentColor = colorResource(id = R.color.primary_btn_text_selector)
                ),
                contentPadding = PaddingValues(dimensionResource(id = R.dimen.dimen_10dp))
            ) {
                // Button content runs in RowScope, which is why the label helpers are declared as
                // RowScope extensions. addAccountsText relies on align(CenterVertically), which
                // only that scope provides.
                EmptyListButtonContent(resources)
            }
        }
    }
}

/**
 * Private wrapper with no logic of its own; it only forwards to addAccountsText inside the same
 * RowScope.
 */
@Composable
private fun RowScope.EmptyListButtonContent(resources: Resources) {
    addAccountsText(resources)
}

/**
 * Public RowScope helper that draws the add-accounts label followed by a plus icon, both centred
 * on the row's vertical axis. It can only be called where a RowScope receiver exists, such as
 * inside a Button's content lambda.
 */
@Composable
fun RowScope.addAccountsText(resources: Resources) {
    // Builds a FontFamily from the bold poppins font resource on each call instead of reusing a
    // shared family. The text color comes from the same selector resource that the button uses for
    // its content color.
    Text(
        text = resources.getString(R.string.add_accounts),
        textAlign = TextAlign.Center,
        modifier = Modifier
            .align(Alignment.CenterVertically),
        fontFamily = androidx.compose.ui.text.font.FontFamily(
            Font(
                resId = R.font.poppins_bold,
                weight = FontWeight.Bold
            )
        ),
        fontSize = dimensionResource(R.dimen.dashboard_textSize_14sp).value.sp,
        fontWeight = FontWeight.Bold,
        color = colorResource(
            id = R.color.primary_btn_text_selector
        )
    )
    // The plus icon follows the label with 4dp of start padding and a 14dp height, and
    // wrapContentWidth(Start) keeps it from stretching. Its test tag is read from a string
    // resource, so tests must look it up by that resource's text rather than by a literal tag.
    Icon(
        modifier = Modifier
            .testTag(stringResource(R.string.next_arrow))
            .padding(start = 4.dp)
            .height(dimensionResource(R.dimen.dimen_14dp))
            .align(Alignment.CenterVertically)
            .wrapContentWidth(Alignment.Start),
        imageVector = Icons.Default.Add,
        contentDescription = "",
        tint = colorResource(
            id = R.color.primary_btn_text_selector
        )
    )

}

/**
 * Entry point for the accounts dashboard. It checks the states in a fixed order: API failure,
 * successful response with no accounts, still no accounts, then the full summary. Because failure
 * is checked first, a "FAILURE" response shows the failure message even when a list is already
 * loaded.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalComposeUiApi::class)
@Composable
fun ShowFinancialAccountsCompose(
    resources: Resources,
    viewModel: TransactionMonitoringDashboardViewModel,
    accountSummaryInfoClick: () -> Unit,
    transactionDashboardInterfaceImpl: TransactionDashboardInterfaceImpl
) {

    // Each remember caches the view-model holder object once for the life of this composition, and
    // later recompositions reuse that same object. Changes reach the screen only through the
    // current contents of these objects, read via .value or the read helpers, not by reassigning
    // the view-model properties.
    val bankAccountsList = remember { viewModel.bankAccountsList }
    val bankProviderIcons = remember { viewModel.bankProviderIconsValue }
    val disconnectedAccounts = remember { viewModel.disconnectedAccountValue }
    val newAccountsCount = remember { viewModel.newAccountsCountValue }
    val pullToRefreshTitle = remember { viewModel.pullToRefreshTitleValue }
    val accountsApiResponse = remember { viewModel.accountsApiResponseValue }
    val isRefreshDone = remember { viewModel.isRefreshDoneValue }

    // The response is compared against exact literal strings, so null or any other value matches
    // neither check. For example, "FAILURE" with two cached accounts still lands here and hides
    // the list.
    if (accountsApiResponse.value == "FAILURE") {
        val uiData = resources.getString(R.string.accounts_api_failure_text)

        // The failure screen receives the resolved failure text, the click interface and the view
        // model.
        ShowApiFailureMessage(resources, uiData, transactionDashboardInterfaceImpl, viewModel)
    } else if (accountsApiResponse.value == "SUCCESS" && bankAccountsList.value.isEmpty()) {

        // A confirmed empty result shows the full no-accounts screen, whose add button reports
        // "accounts" and "add_accounts" to the interface.
        ShowAddAccountsCompose(resources,
            "ftm_dashboard_accounts", viewModel, transactionDashboardInterfaceImpl)

    } else if (bankAccountsList.value.isEmpty()) {
        // Reached when the list is empty and the response is neither "FAILURE" nor "SUCCESS", for
        // example before the first response arrives. It shows a loading message with "accounts" as
        // the trigger.
        val uiData = resources.getString(R.string.loading_your_accounts)
        ShowEmptyState(uiData, transactionDashboardInterfaceImpl,"accounts")
    } else {

        // From here on the list is known to be non-empty, which is what makes the [0] currency
        // lookups below valid. The screen name prefixes every test tag in this branch except the
        // two hard-coded banner row tags.
        val screenName = "ftm_dashboard_accounts"

        // This scope is tied to this branch of the composition. Coroutines launched from it
        // through startRefresh are cancelled when the branch leaves the composition, for example
        // when the list becomes empty or the response turns to "FAILURE".
        val coroutineScope = rememberCoroutineScope()

        // Logs the refresh flag on every recomposition of this branch, not only when the flag
        // changes.
        McLog.d("refreshing_status", "refreshing is_last: + ${isRefreshDone.readBoolean()}")
        // isRefreshDone is passed as the refreshing state. While it reads true, the pull indicator
        // holds its refreshing position and the loading row below is shown. The onRefresh lambda
        // hands the scope, the view model and that same flag holder to startRefresh.
        val state = rememberPullRefreshState(isRefreshDone.readBoolean(),
            { startRefresh(coroutineScope, viewModel, isRefreshDone) })

        // pullRefresh reacts to nested scroll from the scrollable column inside it. A downward
        // drag that starts while that column is at its top is turned into a pull that can trigger
        // onRefresh.
        Column(
            modifier = Modifier.pullRefresh(state),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // While the flag is true, a small spinner and the view model's pull-to-refresh title
            // appear above the scrolling content. They sit outside the scroll column, so they stay
            // in place while the list scrolls and push it down by their height.
            if (isRefreshDone.readBoolean()) {
                Column(
                    modifier = Modifier
                        .padding(top = dimensionResource(id = R.dimen.dimen_25dp))
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {

                    CircularProgressIndicator(
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .size(
                                dimensionResource(id = R.dimen.dimen_20dp)
                            )
                            .padding(
                                top = dimensionResource(id = R.dimen.dimen_8dp),
                                bottom = dimensionResource(
                                    id = R.dimen.dimen_8dp
                                )
                            ), color = ns_gray_700_color,
                        strokeWidth = dimensionResource(id = R.dimen.dimen_2dp)
                    )


                    // The message is re-read from pullToRefreshTitle on each recomposition, so a
                    // new title from the view model replaces the text while the row is visible.
                    Text(
                        modifier = Modifier
                            .padding(top = dimensionResource(id = R.dimen.dashboard_padding_dp_6dp))
                            .testTag("${screenName}_loading")
                            .semantics {
                                testTagsAsResourceId = true
                            }
                            .align(alignment = Alignment.CenterHorizontally),
                        text = pullToRefreshTitle.readText(),
                        color = ns_gray_600_color,
                        fontSize = dimensionResource(id = R.dimen.dashboard_textSize_14sp).value.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = poppinsFontFamily,
                    )
                }
            }

            // Everything below scrolls as one column. The scroll state is remembered here, so the
            // scroll position survives recompositions of this branch.
            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Holds, in order: heading, last-updated line, optional disconnected banner,
                // balance card, second heading and description, then either the new-accounts
                // banner or the add button, and finally the account list.
                Column(
                    modifier = Modifier
                        .padding(top = dimensionResource(id = R.dimen.dimen_25dp)),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The top heading's test tag becomes "ftm_dashboard_accounts_summary". It uses
                    // 24dp start padding, while the lines below use 25dp.
                    Text(
                        text = resources.getString(R.string.ftm_accounts),
                        color = ns_gray_900_color,
                        fontSize = dimensionResource(id = R.dimen.dashboard_textSize_20sp).value.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = poppinsFontFamily,
                        modifier = Modifier
                            .padding(start = dimensionResource(id = R.dimen.dimen_24dp))
                            .testTag("${screenName}_summary")
                            .semantics {
                                testTagsAsResourceId = true
                            })

                    // last_updated_text is a format string filled with
                    // getLastAccountsUpdatedTime(). That method is called again on every
                    // recomposition, so the shown time is whatever it returns at that moment.
                    Text(
                        text = resources.getString(
                            R.string.last_updated_text,
                            viewModel.getLastAccountsUpdatedTime()
                        ),
                        color = ns_gray_800_color,
                        fontSize = dimensionResource(id = R.dimen.dashboard_textSize_14sp).value.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = openSansFontFamily,
                        modifier = Modifier
                            .padding(
                                start = dimensionResource(id = R.dimen.dimen_25dp),
                                top = dimensionResource(id = R.dimen.dimen_5dp),
                                bottom = dimensionResource(id = R.dimen.dimen_12dp)
                            )
                            .testTag("${screenName}_last_updated")
                            .semantics {
                                testTagsAsResourceId = true
                            })

                    // The disconnected banner appears only for a positive count; zero hides it
                    // entirely and leaves no gap.
                    if (disconnectedAccounts.readInt() > 0) {
                        // Draws a white rounded box with a 1.5dp border. The border and the
                        // background use the same 12dp corner shape, so their edges coincide, and
                        // 20dp side padding insets it from the screen edges.
                        Box(
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(horizontal = dimensionResource(id = R.dimen.dimen_20dp))
                                .border(
                                    1.5.dp,
                                    card_box_rounded_color,
                                    RoundedCornerShape(dimensionResource(id = R.dimen.dimen_12dp))
                                )
                                .background(
                                    colorResource(R.color.white),
                                    RoundedCornerShape(dimensionResource(id = R.dimen.dimen_12dp))
                                ),
                            contentAlignment = Alignment.TopStart
                        ) {

                            // The row uses 13dp on every side and a hard-coded test tag that is
                            // not built from screenName.
                            Row(
                                modifier = Modifier
                                    .padding(
                                        start = dimensionResource(id = R.dimen.dimen_13dp),
                                        top = dimensionResource(id = R.dimen.dimen_13dp),
                                        end = dimensionResource(id = R.dimen.dimen_13dp),
                                        bottom = dimensionResource(id = R.dimen.dimen_13dp)
                                    )
                                    .wrapContentHeight()
                                    .fillMaxWidth()
                                    .testTag("ftm_accounts_disconnected_item_row")
                                    .semantics {
                                        testTagsAsResourceId = true
                                    },
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.Top
                            ) {
                                // A 48dp illustration, vertically centred against the text column
                                // beside it.
                                Image(
                                    painter = painterResource(id = R.drawable.ic_illo0010_4),
                                    contentDescription = null,
                                    modifier = Modifier
                                        .align(alignment = Alignment.CenterVertically)
                                        .width(
                                            dimensionResource(id = R.dimen.dimen_48dp)
                                        )
                                        .height(
                                            dimensionResource(id = R.dimen.dimen_48dp)
                                        )
                                )

                                Column(
                                    modifier = Modifier.padding(start = dimensionResource(id = R.dimen.dimen_8dp)),
                                    verticalArrangement = Arrangement.Top,
                                    horizontalAlignment = Alignment.Start
                                ) {
                                    // The count is passed twice: once to pick the plural form and
                                    // once as the format argument. In English, a count of 1
                                    // selects the singular text showing 1, and a count of 3
                                    // selects the plural text showing 3.
                                    val uiData = resources.getQuantityString(
                                        R.plurals.account_disconnected_title_text,
                                        disconnectedAccounts.readInt(),
                                        disconnectedAccounts.readInt()
                                    )
                                    Text(
                                        text = uiData,
                                        color = disConnected_card_box_title_color,
                                        fontSize = dimensionResource(id = R.dimen.dashboard_textSize_14sp).value.sp,
                                        fontWeight = FontWeight.SemiBold,
                                        fontFamily = poppinsFontFamily,
                                        modifier = Modifier
                                            .testTag("${screenName}_disconnected_accounts_found")
                                            .semantics {
                                                testTagsAsResourceId = true
                                            }
                                    )

                                    // Both strings are read through LocalContext instead of the
                                    // passed Resources, so they resolve against the composition's
                                    // current context.
                                    val reconnectText =
                                        LocalContext.current.getString(R.string.account_disconnected_card_reconnect_text)
                                    val cardDescText =
                                        LocalContext.current.getString(R.string.account_disconnected_card_continue_text)
                                    // The bold span runs from index 0 up to reconnectText.length,
                                    // which covers only the reconnect phrase. The joining space
                                    // and the continuation text keep normal weight. For a
                                    // 9-character phrase, indices 0 to 8 are bold and index 9
                                    // onward stays plain.
                                    val uiData2 = buildAnnotatedString {
                                        append(reconnectText)
                                        append(" ")
                                        append(cardDescText)
                                        addStyle(
                                            style = SpanStyle(fontWeight = FontWeight.Bold),
                                            start = 0,
                                            end = reconnectText.length
                                        )
                                    }

                                    Text(
                                        text = uiData2,
                                        color = ns_gray_800_color,
                                        fontSize = dimensionResource(id = R.dimen.dashboard_textSize_12sp).value.sp,
                                        fontWeight = FontWeight.Normal,
                                        fontFamily = poppinsFontFamily,
                                        modifier = Modifier
                                            .padding(top = dimensionResource(id = R.dimen.dimen_4dp))
                                            .testTag(
                                                "${screenName}_disconnected_accounts_found_desc"
                                            )
                                            .semantics {
                                                testTagsAsResourceId = true
                                            }
                                    )

                                }
                            }

                        }
                    }

                    // mergeDescendants = true folds the card's child semantics into one node, so
                    // accessibility services treat the whole balance card as a single element.
                    // Tests that look for the inner tags need the unmerged semantics tree.
                    Card(
                        modifier = Modifier
                            .padding(
                                horizontal = dimensionResource(id = R.dimen.dimen_20dp),
                                vertical = dimensionResource(id = R.dimen.dimen_16dp)
                            )
                            .testTag("${screenName}_card")
                            .semantics(mergeDescendants = true) {
                                testTagsAsResourceId = true
                            },
                        shape = RoundedCornerShape(dimensionResource(id = R.dimen.dimen_12dp)),
                        backgroundColor = ns_grey_color
                    ) {

                        // Centres its children horizontally: the label row, the large net value
                        // and the two-column breakdown, with 12dp below.
                        Column(
                            modifier = Modifier
                                .padding(bottom = dimensionResource(id = R.dimen.dimen_12dp))
                                .testTag("${screenName}_details")
                                .semantics {
                                    testTagsAsResourceId = true
                                },
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // Places the total-balance label and the info icon side by side,
                            // centred, with a 4dp spacer between them.
                            Row(
                                modifier = Modifier
                                    .padding(top = dimensionResource(id = R.dimen.dimen_10dp)),
                                horizontalArrangement = Arrangement.Center,
                                verticalAlignment = Alignment.Top
                            ) {
                                // This label sets a contentDescription equal to its own text
                                // instead of exposing its tag as a resource id.
                                Text(
                                    text = resources.getString(R.string.total_balance),
                                    color = ns_gray_800_color,
                                    fontSize = dimensionResource(id = R.dimen.dashboard_textSize_14sp).value.sp,
                                    fontWeight = FontWeight.Bold,
                                    fontFamily = poppinsFontFamily,
                                    modifier = Modifier
                                        .testTag("${screenName}_total_balance")
                                        .semantics {
                                            contentDescription = resources.getString(R.string.total_balance)
                                        }
                                )

                                Spacer(Modifier.width(dimensionResource(id = R.dimen.dimen_4dp)))
                                // A 16dp info icon whose only action is the
                                // accountSummaryInfoClick lambda from the caller. Because
                                // clickable comes after the size modifiers, the tap target is just
                                // the 16dp area.
                                Image(
                                    painter = painterResource(R.drawable.ic_ftm_info),
                                    contentDescription = null,
                                    modifier = Modifier
                                        .padding(top = dimensionResource(id = R.dimen.dimen_2dp))
                                        .height(dimensionResource(id = R.dimen.dimen_16dp))
                                        .width(dimensionResource(id = R.dimen.dimen_16dp))
                                        .clickable {
                                            accountSummaryInfoClick()
                                        }
                                        .testTag("${screenName}_info_icon")
                                        .semantics {
                                            testTagsAsResourceId = true
                                        }
                                )
                            }

                            // The net balance is assets minus liabilities, each summed by the view
                            // model from the full list. For example, assets of 5000 and
                            // liabilities of 1200 give 3800, and liabilities larger than assets
                            // give a negative value. Both sums are computed again below for their
                            // own labels.
                            val balance =
                                (viewModel.setAssetsBalance(
                                    bankAccountsList.value
                                ) - viewModel.setLiabilitiesBalance(bankAccountsList.value))

                            // The currency symbol comes from the first account in the list and is
                            // used for the net, asset and liability figures alike. Indexing [0]
                            // relies on the non-empty check at the top of the function.
                            val currencyDisplayFormat =
                                Utils.getCurrencySymbol(bankAccountsList.value[0].balance.currency) +
                                        Utils.getCurrencyFormat(balance)

                            // The net value is the largest text on the screen at 40sp, with 6dp
                            // above it.
                            Text(
                                text = currencyDisplayFormat,
                                color = ns_gray_800_color,
                                fontSize = dimensionResource(id = R.dimen.textSize_40sp).value.sp,
                                fontWeight = FontWeight.SemiBold,
                                fontFamily = poppinsFontFamily,
                                modifier = Modifier
                                    .padding(
                                        top = dimensionResource(id = R.dimen.dashboard_padding_dp_6dp)
                                    )
                                    .testTag("${screenName}_total_balance_value")
                                    .semantics {
                                        testTagsAsResourceId = true
                                    }
                            )

                            // IntrinsicSize.Min limits the row to its tallest child's minimum
                            // height. Without it, the divider's fillMaxHeight would have no finite
                            // height to fill inside the vertical scroll.
                            Row(
                                modifier = Modifier
                                    .height(IntrinsicSize.Min)
                                    .fillMaxWidth(),
                                horizontalArrangement = Arrangement.Center,
                                verticalAlignment = Alignment.Top
                            ) {

                                // Both side columns take weight(1f), so they split equally the
                                // width left after the two 20dp spacers and the 1dp divider.
                                Column(
                                    modifier = Modifier.weight(1f),
                                    verticalArrangement = Arrangement.Top,
                                    horizontalAlignment = Alignment.CenterHorizontally
                                ) {

                                    // Icon and label for the assets side, centred above the asset
                                    // amount.
                                    Row(
                                        horizontalArrangement = Arrangement.Center,
                                        verticalAlignment = Alignment.Top
                                    ) {
                                        Image(
                                            painter = painterResource(id = R.drawable.ic_account_asset),
                                            contentDescription = ""
                                        )
                                        Text(
                                            text = resources.getString(R.string.assets),
                                            color = ns_gray_800_color,
                                            fontSize = dimensionResource(id = R.dimen.dashboard_textSize_14sp).value.sp,
                                            fontWeight = FontWeight.Normal,
                                            fontFamily = poppinsFontFamily,
                                            modifier = Modifier
                                                .padding(start = dimensionResource(id = R.dimen.dashboard_padding_dp_6dp))
                                                .testTag("${screenName}_assets")
                                                .semantics {
                                                    testTagsAsResourceId = true
                                                }
                                        )
                                    }
                                    val assetBalance = viewModel.setAssetsBalance(bankAccountsList.value)
                                    val currencyDisplayFormat =
                                        Utils.getCurrencySymbol(bankAccountsList.value[0].balance.currency) +
                                                Utils.getCurrencyFormat(assetBalance)

                                    // The font size depends on the character count of the raw
                                    // balance's toString, not on the formatted text. Fewer than 9
                                    // characters use the 25sp resource; 9 or more use the 23sp
                                    // one. A raw value printing as "12345.67" (8 characters) gets
                                    // 25sp, while "123456.78" (9) gets 23sp, and a minus sign
                                    // counts toward the length.
                                    val fontsize =
                                        when (assetBalance.toString().length < 9) {
                                            true -> {
                                                R.dimen.textSize_25sp
                                            }
                                            else -> {
                                                R.dimen.textSize_23sp
                                            }
                                        }

                                    // The asset value has a 10dp start padding that the liability
                                    // value lacks, so the two columns are not exact mirror images.
                                    Text(
                                        text = currencyDisplayFormat,
                                        color = ns_gray_800_color,
                                        fontSize = dimensionResource(id = fontsize).value.sp,
                                        fontWeight = FontWeight.Medium,
                                        fontFamily = poppinsFontFamily,
                                        modifier = Modifier
                                            .padding(start = dimensionResource(id = R.dimen.dimen_10dp))
                                            .align(alignment = Alignment.CenterHorizontally)
                                            .testTag("${screenName}_assets_value")
                                            .semantics {
                                                testTagsAsResourceId = true
                                            }
                                    )
                                }

                                Spacer(Modifier.width(dimensionResource(id = R.dimen.dimen_20dp)))

                                // A 1dp light-gray vertical divider. Its fillMaxHeight takes the
                                // height fixed by the row's intrinsic measurement.
                                Box(
                                    modifier = Modifier
                                        .fillMaxHeight()
                                        .width(1.dp)
                                        .background(Color.LightGray)
                                        .testTag("${screenName}_divider")
                                        .semantics {
                                            testTagsAsResourceId = true
                                        }
                                )

                                Spacer(Modifier.width(dimensionResource(id = R.dimen.dimen_20dp)))

                                Column(
                                    modifier = Modifier.weight(1f),
                                    verticalArrangement = Arrangement.Top,
                                    horizontalAlignment = Alignment.CenterHorizontally
                                ) {

                                    // Icon and label for the liabilities side, built the same way
                                    // as the assets header.
                                    Row(
                                        horizontalArrangement = Arrangement.Center,
                                        verticalAlignment = Alignment.Top
                                    ) {
                                        Image(
                                            painter = painterResource(id = R.drawable.ic_liabilities),
                                            contentDescription = null
                                        )

                                        Text(
                                            text = resources.getString(R.string.liabilities),
                                            color = ns_gray_800_color,
                                            fontSize = dimensionResource(id = R.dimen.dashboard_textSize_14sp).value.sp,
                                            fontWeight = FontWeight.Normal,
                                            fontFamily = poppinsFontFamily,
                                            modifier = Modifier
                                                .padding(start = dimensionResource(id = R.dimen.dashboard_padding_dp_6dp))
                                                .testTag("${screenName}_liabilities")
                                                .semantics {
                                                    testTagsAsResourceId = true
                                                }
                                        )
                                    }

                                    // The liabilities sum is computed again here, as in the net
                                    // balance above, and uses the same first-account currency
                                    // symbol.
                                    val liabilitiesBalance =
                                        viewModel.setLiabilitiesBalance(bankAccountsList.value)
                                    val currencyDisplayFormatLiabilities =
                                        Utils.getCurrencySymbol(bankAccountsList.value[0].balance.currency) +
                                                Utils.getCurrencyFormat(liabilitiesBalance)

                                    // Same length rule as for assets: under 9 characters of the
                                    // raw value's string form gives 25sp, otherwise 23sp. The two
                                    // sides are sized independently, so their font sizes can
                                    // differ.
                                    val fontsize =
                                        when (liabilitiesBalance.toString().length < 9) {
                                            true -> {
                                                R.dimen.textSize_25sp
                                            }
                                            else -> {
                                                R.dimen.textSize_23sp
                                            }
                                        }
                                    Text(
                                        text = currencyDisplayFormatLiabilities,
                                        color = ns_gray_800_color,
                                        fontSize = dimensionResource(id = fontsize).value.sp,
                                        fontWeight = FontWeight.Medium,
                                        fontFamily = poppinsFontFamily,
                                        modifier = Modifier
                                            .align(alignment = Alignment.CenterHorizontally)
                                            .testTag("${screenName}_liabilities_value")
                                            .semantics {
                                                testTagsAsResourceId = true
                                            }
                                    )
                                }
                            }
                        }
                    }

                    // This second heading reuses the same ftm_accounts string as the top heading,
                    // but its tag is "ftm_dashboard_accounts_accounts_title".
                    Text(
                        text = resources.getString(R.string.ftm_accounts),
                        color = ns_gray_900_color,
                        fontSize = dimensionResource(id = R.dimen.dashboard_textSize_20sp).value.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = poppinsFontFamily,
                        modifier = Modifier
                            .padding(
                                start = dimensionResource(id = R.dimen.dimen_25dp),
                                top = dimensionResource(id = R.dimen.dimen_12dp)
                            )
                            .testTag("${screenName}_accounts_title")
                            .semantics {
                                testTagsAsResourceId = true
                            })

                    // The description below the second heading has 25dp padding on both sides, so
                    // long text wraps within the same margins as the headings.
                    Text(
                        text = resources.getString(R.string.accounts_summary_desc),
                        color = ns_gray_800_color,
                        fontSize = dimensionResource(id = R.dimen.dashboard_textSize_16sp).value.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = poppinsFontFamily,
                        modifier = Modifier
                            .padding(
                                start = dimensionResource(id = R.dimen.dimen_25dp),
                                top = dimensionResource(id = R.dimen.dimen_12dp),
                                end = dimensionResource(id = R.dimen.dimen_25dp)
                            )
                            .testTag("${screenName}_monitor")
                            .semantics {
                                testTagsAsResourceId = true
                            })

                    // Reads the count straight from the view model. A positive count shows the
                    // new-accounts banner; otherwise the add-accounts button is shown, so the two
                    // never appear together.
                    if (viewModel.newAccountsCountValue.value > 0) {

                        // This analytics call runs once when the card first appears, not on each
                        // recomposition while the count is positive.
                        LaunchedEffect(Unit) {
                            // Sends the screen "ftm_accounts", the event "new_accounts_found",
                            // "card" and the count as a string. With Unit as the key, a count that
                            // changes while the banner stays visible is not reported again.
                            viewModel.sendFTMAccountsScreenAnalytics(
                                "ftm_accounts",
                                "new_accounts_found",
                                "card",
                                viewModel.newAccountsCountValue.value.toString())
                        }

                        // The banner box uses protect_banner_color with 12dp corners and no
                        // border, unlike the bordered disconnected banner above.
                        Box(
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(
                                    start = dimensionResource(id = R.dimen.dimen_20dp),
                                    top = dimensionResource(id = R.dimen.dimen_24dp),
                                    end = dimensionResource(id = R.dimen.dimen_20dp),
                                    bottom = dimensionResource(id = R.dimen.dimen_20dp)
                                )
                                .background(
                                    protect_banner_color,
                                    RoundedCornerShape(
                                        dimensionResource(id = R.dimen.dimen_12dp)
                                    )
                                ),
                            contentAlignment = Alignment.TopStart
                        ) {

                            Row(
                                modifier = Modifier
                                    .padding(
                                        start = dimensionResource(id = R.dimen.dimen_13dp),
                                        top = dimensionResource(id = R.dimen.dimen_10dp),
                                        end = dimensionResource(id = R.dimen.dimen_13dp),
                                        bottom = dimensionResource(id = R.dimen.dimen_10dp),

                                        )
                                    .wrapContentHeight()
                                    .fillMaxWidth()
                                    .testTag("ftm_new_accounts_item_row")
                                    .semantics {
                                        testTagsAsResourceId = true
                                    },
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.Top
                            ) {
                                // Same 48dp, vertically centred illustration layout as the
                                // disconnected banner, with a different drawable.
                                Image(
                                    painter = painterResource(id = R.drawable.illo0107),
                                    contentDescription = null,
                                    modifier = Modifier
                                        .align(alignment = Alignment.CenterVertically)
                                        .width(
                                            dimensionResource(id = R.dimen.dimen_48dp)
                                        )
                                        .height(
                                            dimensionResource(id = R.dimen.dimen_48dp)
                                        )
                                )

                                Column(
                                    modifier = Modifier.padding(start = dimensionResource(id = R.dimen.dimen_8dp)),
                                    verticalArrangement = Arrangement.Top,
                                    horizontalAlignment = Alignment.Start
                                ) {
                                    // Same plural pattern as the disconnected banner: the count
                                    // chooses the form and is also the format argument.
                                    val uiData =
                                        resources.getQuantityString(
                                            R.plurals.add_new_account_text,
                                            viewModel.newAccountsCountValue.value,
                                            viewModel.newAccountsCountValue.value
                                        )

                                    // The title uses the same color as the disconnected banner's
                                    // title, so both banners share one heading style.
                                    Text(
                                        text = uiData,
                                        color = disConnected_card_box_title_color,
                                        fontSize = dimensionResource(id = R.dimen.dashboard_textSize_14sp).value.sp,
                                        fontWeight = FontWeight.SemiBold,
                                        fontFamily = poppinsFontFamily,
                                        modifier = Modifier
                                            .testTag("${screenName}_new_accounts_found")
                                            .semantics {
                                                testTagsAsResourceId = true
                                            }
                                    )

                                    // This description line is clickable on its own and calls
                                    // aggregateAccountsLearnMoreClicked. That action is separate
                                    // from the call-to-action image beside it.
                                    val cardDescText =
                                        LocalContext.current.getString(R.string.unable_refresh_account_card_desc)

                                    Text(
                                        text = cardDescText,
                                        color = ns_primary_color,
                                        fontSize = dimensionResource(id = R.dimen.dashboard_textSize_14sp).value.sp,
                                        fontWeight = FontWeight.SemiBold,
                                        fontFamily = poppinsFontFamily,
                                        modifier = Modifier
                                            .testTag("${screenName}_aggregate_accounts_found_desc")
                                            .semantics {
                                                testTagsAsResourceId = true
                                            }
                                            .clickable {
                                                transactionDashboardInterfaceImpl.aggregateAccountsLearnMoreClicked()
                                            }
                                    )

                                }

                                // fillMaxWidth takes whatever width remains after the image and
                                // the text column, and Alignment.End pushes the image to the far
                                // end. The whole column is the tap area, and tapping passes
                                // "accounts" and viewModel.accountInsightsList to
                                // addAggregateAccounts.
                                Column(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(top = dimensionResource(id = R.dimen.dimen_4dp))
                                        .clickable(onClick = {
                                            transactionDashboardInterfaceImpl.addAggregateAccounts(
                                                "accounts", viewModel.accountInsightsList
                                            )
                                        }),
                                    verticalArrangement = Arrangement.Center,
                                    horizontalAlignment = Alignment.End
                                ) {
                                    Image(
                                        painter = painterResource(id = R.drawable.ic_today_blue_bg_cta),
                                        contentDescription = null,
                                        modifier = Modifier.padding(end = dimensionResource(id = R.dimen.dimen_6dp))
                                    )


                                }
                            }
                        }
                    }else{

                    // Shown only when the new-accounts count is not positive. It uses 32dp side
                    // padding and a 20dp top gap.
                    Column(
                        modifier = Modifier
                            .padding(
                                start = dimensionResource(id = R.dimen.dimen_32dp),
                                top = dimensionResource(id = R.dimen.dimen_20dp),
                                end = dimensionResource(id = R.dimen.dimen_32dp)
                            )
                            .fillMaxWidth(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {

                        val buttonShape =
                            RoundedCornerShape(
                                dimensionResource(
                                    id = R.dimen.dashboard_padding_dp_32dp
                                )
                            )
                        // This add button passes only "accounts" to addMoreAccountsClick. The
                        // no-accounts screen instead passes both "accounts" and "add_accounts".
                        Button(
                            onClick = {
                                transactionDashboardInterfaceImpl.addMoreAccountsClick(
                                    "accounts"
                                )
                            },
                            modifier = Modifier
                                .fillMaxWidth()
                                .defaultMinSize(
                                    minWidth = ButtonDefaults.MinWidth,
                                    minHeight = dimensionResource(
                                        id = R.dimen.dashboard_padding_dp_24dp)
                                )
                                .testTag("${screenName}_link_button")
                                .semantics {
                                    testTagsAsResourceId = true
                                },
                            enabled = true,
                            colors = ButtonDefaults.buttonColors(
                                backgroundColor = colorResource(id = R.color.primary_button_tint_color),
                                contentColor = colorResource(id = R.color.primary_btn_text_selector)
                            ),
                            shape = buttonShape,
                            contentPadding = PaddingValues(
                                all = dimensionResource(id = R.dimen.dimen_10dp)
                            )
                        ) {
                             // The label here is 16sp open-sans, versus 14sp poppins on the
                             // no-accounts button, and White overrides the button's content color.
                             Text(
                                text = resources.getString(R.string.add_accounts),
                                color = Color.White,
                                fontSize = dimensionResource(id = R.dimen.dashboard_textSize_16sp).value.sp,
                                fontWeight = FontWeight.SemiBold,
                                fontFamily = openSansFontFamily,
                                letterSpacing = dimensionResource(id = R.dimen.textSize_0sp).value.sp,
                                textAlign = TextAlign.Center)
                        }
                    }

                    }

                    // The account list shares the headings' 25dp side padding, so its rows align
                    // with the text above.
                    Column(
                        modifier = Modifier
                            .padding(
                                start = dimensionResource(id = R.dimen.dimen_25dp),
                                end = dimensionResource(id = R.dimen.dimen_25dp)
                            ),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {

                        // BindBankAccountList renders the account rows. It receives the full list,
                        // the screen name for tags, the plan metadata from the view model, the
                        // click interface, the view model itself and the provider icons read from
                        // their holder on this recomposition.
                        BindBankAccountList(
                            resources,
                            bankAccountsList.value,
                            screenName,
                            viewModel.getFeaturesPlanMetaData(),
                            transactionDashboardInterfaceImpl,
                            viewModel,
                            bankProviderIcons.readProviderIcons()
                        )


                    }
                }
            }
        }
    }
}
