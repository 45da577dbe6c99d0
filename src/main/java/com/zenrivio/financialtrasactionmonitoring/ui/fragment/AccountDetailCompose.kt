/*
 * Builds the account detail screen in Jetpack Compose. The top part is a white header with the
 * bank icon, the account name, a masked account number and a badge for suspicious transactions.
 * Below it sits a "recent transactions" section with a last-updated line, a filter entry, chips
 * for the active filters, and either a grouped transaction list or an empty state.
 * AccountDetailCompose reads state holders from AccountDetailViewModel and passes the transaction
 * map and filter list down through ShowTransactionsData to BindAccountTransactionsList and
 * PopulateAccountTransactionItems. Every click handler written here calls either an
 * AccountDetailsInterfaceImpl method or the goBack/removeAccount lambdas. The file-level opt-in
 * covers the experimental testTagsAsResourceId semantics used throughout.
 */
@file:OptIn(ExperimentalComposeUiApi::class)

package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import android.annotation.SuppressLint
import android.content.res.Resources
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.rememberAsyncImagePainter
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import com.android.mcafee.theme.openSansFontFamily
import com.android.mcafee.theme.poppinsFontFamily
import com.android.mcafee.theme.blue_600_color
import com.android.mcafee.theme.image_border_gray_color
import com.android.mcafee.theme.no_accounts_desc_text_color
import com.android.mcafee.theme.ns_background_gray_color
import com.android.mcafee.theme.ns_gray_700_color
import com.android.mcafee.theme.ns_gray_800_color
import com.android.mcafee.theme.ns_gray_900_color
import com.android.mcafee.theme.ns_green_100_color
import com.android.mcafee.theme.ns_green_900_color
import com.android.mcafee.theme.ns_grey_color
import com.android.mcafee.theme.ns_primary_color
import com.android.mcafee.theme.ns_red_700_color
import com.android.mcafee.theme.ns_valid_green_color
import com.android.mcafee.theme.transaction_card_bg_color
import com.google.accompanist.flowlayout.FlowRow
import com.zenrivio.financialtrasactionmonitoring.data.Accounts
import com.zenrivio.financialtrasactionmonitoring.data.Transactions
import com.zenrivio.financialtrasactionmonitoring.ui.R
import com.zenrivio.financialtrasactionmonitoring.ui.viewModel.AccountDetailViewModel
import com.zenrivio.financialtrasactionmonitoring.ui.viewModel.TransactionMonitoringDashboardViewModel
import com.zenrivio.financialtrasactionmonitoring.util.Utils

/**
 * Top-level screen composable. The Scaffold supplies a toolbar built from the title, the back
 * callback and the more icon wired to removeAccount. Its content lambda ignores the inner padding
 * Scaffold passes, which is why that lint check is suppressed. The suspicious badge reads
 * viewModel.suspiciousCountValue directly during composition, so it recomposes when that state
 * changes. The transaction map and filter list come from the remembered holders below.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter", "RememberReturnType")
@Composable
fun AccountDetailCompose(
    resources: Resources,
    accounts: Accounts?,
    viewModel: AccountDetailViewModel,
    removeAccount: () -> Unit,
    goBack: () -> Unit,
    accountDetailsInterfaceImpl: AccountDetailsInterfaceImpl
) {
    // Prefix for most test tags on this screen, giving ids such as "account_details_parent" or
    // "account_details_transaction_item". A few tags are fixed strings instead, for example
    // "ftm_setting_account_list_icon".
    val screenName = "account_details"
    // Resolved through the passed Resources rather than stringResource, so the toolbar title
    // follows whatever configuration those Resources carry.
    val title = resources.getString(R.string.accounts_detail)
    // remember with no keys keeps the first holder object returned by the view model for the life
    // of this composition. Reading .value later still picks up new maps, but swapping in a
    // different holder object on the view model would not be seen here.
    val transactionsMap = remember { viewModel.sortedTransactionMap }
    // Nullable holder for the provider icon. When it is null, the icon URL below becomes an empty
    // string and the image request falls back to its error/placeholder drawable.
    val bankProviderIcon = remember { viewModel.bankProviderIconsValue }
    // A MutableState list of active filters, passed down whole so that ShowTransactionsData reads
    // .value itself and recomposes when filters are added or removed.
    val accountDetailsFilteredList = remember { viewModel.selectFilteredDataModelList }
    // Material Scaffold with only a topBar set. The body below is drawn without offsetting for the
    // bar's height, because the padding parameter is not used.
    Scaffold(
        topBar = {
            ToolBarCompose(
                title,
                resources, { goBack() },
                R.drawable.ic_more,
                { removeAccount() }, resources.getString(R.string.settings_icon_desc)
            )
        },
    ) {
        // Full-height layout stacking the white account header over the grey transactions section.
        // In the header, an account number longer than four characters is cut to its last four.
        // For example, "12345678" with provider "Bank" reads "Bank (...5678)", while "123" is
        // shown whole as "Bank (...123)".
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth(),
            content = {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .testTag("${screenName}_parent")
                        .semantics { testTagsAsResourceId = true }
                        .fillMaxWidth()
                        .weight(1f)
                        .testTag("${screenName}_parent")
                        .semantics { testTagsAsResourceId = true },
                    content = {
                        Column(
                            modifier = Modifier
                                .background(Color.White)
                                .padding(
                                    vertical = dimensionResource(id = R.dimen.dimen_25dp),
                                    horizontal = dimensionResource(id = R.dimen.dimen_27dp)
                                )
                                .fillMaxWidth(),
                            horizontalAlignment = Alignment.CenterHorizontally,
                            content = {
                                val iconUrl =
                                    if (bankProviderIcon != null) bankProviderIcon.value.favicon.toString() else ""
                                Box(
                                    modifier = Modifier
                                        .size(dimensionResource(id = R.dimen.dimen_45dp))
                                        .clip(CircleShape)
                                        .border(
                                            1.5.dp,
                                            image_border_gray_color,
                                            CircleShape
                                        )
                                        .background(ns_background_gray_color),
                                    contentAlignment = Alignment.TopStart,
                                    content = {
                                        Image(
                                            modifier = Modifier
                                                .padding(dimensionResource(id = R.dimen.dimen_10dp))
                                                .size(dimensionResource(id = R.dimen.dimen_40dp))
                                                .align(Alignment.Center)
                                                .testTag("ftm_setting_account_list_icon")
                                                .semantics { testTagsAsResourceId = true },
                                            painter = rememberAsyncImagePainter(
                                                ImageRequest.Builder(LocalContext.current)
                                                    .data(data = iconUrl)
                                                    .decoderFactory(SvgDecoder.Factory())
                                                    .error(R.drawable.ic_ftm_bank_default_icon)
                                                    .placeholder(R.drawable.ic_ftm_bank_default_icon)
                                                    .build()
                                            ),
                                            contentDescription = null,
                                            alignment = Alignment.Center
                                        )
                                    }
                                )
                                Text(
                                    modifier = Modifier
                                        .padding(top = dimensionResource(id = R.dimen.dimen_8dp))
                                        .align(Alignment.CenterHorizontally)
                                        .testTag("${screenName}_account_name")
                                        .semantics { testTagsAsResourceId = true },
                                    text = accounts!!.accountName,
                                    fontSize = dimensionResource(id = R.dimen.dashboard_textSize_20sp).value.sp,
                                    color = ns_gray_800_color,
                                    fontWeight = FontWeight.Bold,
                                    fontFamily = openSansFontFamily,
                                    textAlign = TextAlign.Center
                                )

                                val accountNumber = accounts.accountNumber
                                val lastFour = if (accountNumber.length > 4) accountNumber.takeLast(4) else accountNumber
                                Text(
                                    modifier = Modifier
                                        .padding(top = dimensionResource(id = R.dimen.dimen_8dp))
                                        .align(Alignment.CenterHorizontally)
                                        .testTag("${screenName}_provider_name")
                                        .semantics { testTagsAsResourceId = true },
                                    text = accounts.providerName + " (...$lastFour)",
                                    fontSize = dimensionResource(id = R.dimen.dashboard_textSize_14sp).value.sp,
                                    color = ns_gray_700_color,
                                    fontWeight = FontWeight.Normal,
                                    fontFamily = poppinsFontFamily
                                )

                                var suspiciousText = ""
                                var imageResource: Int
                                var fontTypeColor = ns_green_900_color
                                var suspiciousTransactions: Boolean

                                if (viewModel.suspiciousCountValue.value > 0) {
                                    // getQuantityString takes the count twice: once to choose the
                                    // plural form and once as the format argument. A count of 1
                                    // picks the singular wording, and a count of 3 picks the
                                    // plural with "3" filled in.
                                    suspiciousText =
                                        resources.getQuantityString(
                                            R.plurals.accounts_suspicious_transactions_count,
                                            viewModel.suspiciousCountValue.value,
                                            viewModel.suspiciousCountValue.value
                                        )

                                    // A positive count selects the red alert drawable for the
                                    // badge icon.
                                    imageResource = R.drawable.alert_icon_red
                                    // Red text for the badge when at least one transaction is
                                    // suspicious. The Card background below tests the same
                                    // condition separately, picking transaction_card_bg_color.
                                    fontTypeColor = ns_red_700_color
                                    // Records the positive branch.
                                    suspiciousTransactions = true
                                } else {
                                    // A count of zero, or any non-positive value, shows the fixed
                                    // "no suspicious transactions" string instead of a plural.
                                    suspiciousText =
                                        resources.getString(R.string.no_suspicious_transactions)

                                    // Green check drawable for the clear state.
                                    imageResource = R.drawable.ic_suspicious_green
                                    // Green text, paired with the ns_green_100_color card
                                    // background chosen by the same count test.
                                    fontTypeColor = ns_green_900_color
                                    // Records the clear branch.
                                    suspiciousTransactions = false
                                }

                                Column(
                                    modifier = Modifier
                                        .padding(top = dimensionResource(id = R.dimen.dimen_16dp))
                                        .fillMaxWidth(),
                                    horizontalAlignment = Alignment.CenterHorizontally,
                                    content = {
                                        Card(
                                            shape = RoundedCornerShape(dimensionResource(id = R.dimen.dimen_16dp)),
                                            backgroundColor = if (viewModel.suspiciousCountValue.value > 0) transaction_card_bg_color else ns_green_100_color,
                                            elevation = dimensionResource(id = R.dimen.dimen_0dp),
                                            modifier = Modifier
                                                .align(Alignment.CenterHorizontally)
                                                .testTag("${screenName}_flag")
                                                .semantics { testTagsAsResourceId = true },
                                            content = {
                                                Row(
                                                    content = {
                                                        Image(
                                                            painter = painterResource(id = imageResource),
                                                            contentDescription = null,
                                                        )
                                                        Text(
                                                            text = suspiciousText,
                                                            color = fontTypeColor,
                                                            fontWeight = FontWeight.SemiBold
                                                        )
                                                    }
                                                )
                                            }
                                        )
                                    }
                                )
                            }
                        )
                        ShowTransactionsData(
                            resources,
                            viewModel,
                            screenName,
                            transactionsMap.value,
                            accountDetailsInterfaceImpl,
                            accounts!!, accountDetailsFilteredList
                        )
                    }
                )
            }
        )
    }
}

/**
 * Renders the currently selected transaction filters as tappable chips, one per model, labelled
 * with its filter name.
 */
@Composable
fun AccountDetailsFilteredTagsList(
    transactionFilterData: List<AccountDetailViewModel.AccountFilterTransactionModel>,
    accountDetailsInterfaceImpl: AccountDetailsInterfaceImpl
) {
    // FlowRow wraps chips onto further lines when they exceed the available width. It keeps 4dp
    // between chips on a line and 2dp between lines, on top of each Card's own 6dp top/end/bottom
    // padding. Chips appear in list order, and a click reports the chip's index within this list.
    FlowRow(
        modifier = Modifier
            .padding(2.dp),
        mainAxisSpacing = 4.dp,
        crossAxisSpacing = 2.dp,
        content = {
            transactionFilterData.forEachIndexed { index, _ ->
                Card(
                    modifier = Modifier
                        .padding(
                            top = dimensionResource(id = R.dimen.dimen_6dp),
                            end = dimensionResource(id = R.dimen.dimen_6dp),
                            bottom = dimensionResource(id = R.dimen.dimen_6dp)
                        ),
                    shape = RoundedCornerShape(dimensionResource(id = R.dimen.dashboard_padding_dp_16dp)),
                    backgroundColor = image_border_gray_color,
                    content = {
                        val accountFilterLabel = transactionFilterData[index]
                        Text(
                            text = accountFilterLabel.filterName,
                            modifier = Modifier.clickable {
                                // A chip click passes that chip's position and filter model,
                                // not the account.
                                accountDetailsInterfaceImpl.selectTransactionFilterItem(
                                    index, accountFilterLabel
                                )
                            }
                        )
                    }
                )
            }
        }
    )
}

/**
 * Renders the account's transactions grouped by map key, or the empty state when the map has no
 * entries. Each map entry becomes one lazy item whose transactions are laid out in a plain Column.
 * Laziness therefore applies per group: a group with many transactions composes all of its rows at
 * once.
 */
@Composable
fun BindAccountTransactionsList(
    resources: Resources,
    transactionsList: Map<String, List<Transactions>>,
    screenName: String,
    viewModel: AccountDetailViewModel,
    accountDetailsInterfaceImpl: AccountDetailsInterfaceImpl,
    accounts: Accounts
) {
    // Only an empty map counts as empty here. A map whose keys all point to empty lists still
    // takes the list branch and renders groups with no rows.
    if (transactionsList.isEmpty()) ShowNoRecentTransactionsEmptyState(
        resources,
        accountDetailsInterfaceImpl
    )
    else {
        // Scroll state for the LazyColumn, remembered so the scroll position survives
        // recomposition.
        val accountScrollState = rememberLazyListState()
        val scope = rememberCoroutineScope()

        // Keys and values are copied into separate lists and later paired by index. This relies on
        // a map's keys and values views iterating in the same order, which holds for the same map
        // instance.
        val keysList = ArrayList(transactionsList.keys)
        // Values list in the same order as keysList, so index i in both lists refers to one map
        // entry.
        val transactionListValuesList = ArrayList(transactionsList.values)
        var totalTransactionsCount = 0
        transactionListValuesList.forEach { item ->
            totalTransactionsCount += item.size
        }

        // Builds one FTMDataModel per map entry from the key and its list. For example, {"A": [t1,
        // t2], "B": [t3]} becomes two entries, giving two lazy items and three transaction rows.
        // The key itself is not drawn by this list.
        val transactionListEntries = mutableListOf<TransactionMonitoringDashboardViewModel.FTMDataModel>()
        keysList.forEachIndexed { index, _ ->
            transactionListEntries.add(
                TransactionMonitoringDashboardViewModel.FTMDataModel(
                    keysList[index],
                    transactionListValuesList[index]
                )
            )
        }
        val lastIndex = transactionListEntries.lastIndex
        var previousTransactionItemIndex = 0

        // The lazy list scrolls inside the weighted parent column. Its height is bounded by that
        // parent, not by the number of groups.
        LazyColumn(state = accountScrollState) {
            // Groups render in the map's iteration order; the item index is not used.
            itemsIndexed(transactionListEntries) { _, transactionList ->
                Column(
                    content = {
                        transactionList.transactionsList.forEach { transaction ->
                            PopulateAccountTransactionItems(
                                resources,
                                transaction,
                                screenName,
                                viewModel,
                                accountDetailsInterfaceImpl,
                                accounts
                            )
                        }
                    }
                )
            }
        }
    }
}

/**
 * One tappable transaction row. It shows a category icon, the description plus the account name
 * with its last four digits, the signed amount with a lowercased status, and a right arrow. The
 * description and amount columns share the width left after the icon, spacer and arrow in a 6:4:1
 * ratio. For example, 220dp of remaining width gives about 120dp, 80dp and 20dp.
 */
@Composable
fun PopulateAccountTransactionItems(
    resources: Resources,
    transaction: Transactions,
    screenName: String,
    viewModel: AccountDetailViewModel,
    accountDetailsInterfaceImpl: AccountDetailsInterfaceImpl,
    bankAccount: Accounts
) {
    // Local alias for the Utils object, which supplies the category icon, currency symbol and
    // number formatting.
    val utils = Utils
    // A null description or a null simple field both become an empty string.
    var simpleDescription: CharSequence = transaction.description?.simple ?: ""
    // Rows without a description show the provider name instead. A transaction with description
    // null and provider "Bank" is labelled "Bank".
    if (simpleDescription.isEmpty()) simpleDescription = bankAccount.providerName

    // Only the exact string "DEBIT" gets the dark colour. Null, "CREDIT" or a lowercase "debit"
    // all get the green colour used for incoming amounts, and the same test decides the "+" prefix
    // below.
    val txtTextColor = if (transaction.baseType == "DEBIT") ns_gray_900_color else ns_valid_green_color
    // Holds the full account number. Only its last four characters are shown, or the whole value
    // when it is four characters or shorter.
    val accountLastSixDigits = bankAccount.accountNumber
    // Printed before the masked number on the second line of the row.
    val accountName = bankAccount.accountName

    // Padding is applied before clickable, so the ripple and touch area sit inside the
    // 22dp/18dp/10dp insets rather than covering them. The remembered interaction source keeps
    // press state stable across recompositions.
    Row(modifier = Modifier
        .padding(
            top = dimensionResource(id = R.dimen.dimen_22dp),
            bottom = dimensionResource(id = R.dimen.dimen_18dp),
            end = dimensionResource(id = R.dimen.dimen_10dp),
        )
        .clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = ripple(color = Color.LightGray)
        ) {
            // The click passes both the transaction and its account to the handler, so the handler
            // does not need to look up the account itself.
            accountDetailsInterfaceImpl.transactionItemClick(
                transaction,
                bankAccount
            )
        }
        .wrapContentHeight()
        .fillMaxWidth()
        .testTag("${screenName}_transaction_item")
        .semantics { testTagsAsResourceId = true },
        verticalAlignment = Alignment.Top,
        content = {
            //1st column icon
            Image(
                painter = painterResource(
                    id = utils.getTransactionCategoryIcon(
                        transaction.category.toString(),
                        transaction.isSuspicious == true
                    )
                ),
                contentDescription = null,
                modifier = Modifier
                    .size(dimensionResource(id = R.dimen.dimen_40dp))
                    .testTag("${screenName}_transaction_icon")
                    .semantics { testTagsAsResourceId = true },
                alignment = Alignment.Center
            )

            Column(
                modifier = Modifier
                    .padding(start = dimensionResource(id = R.dimen.dimen_5dp))
                    .fillMaxWidth()
                    .weight(6f),
                verticalArrangement = Arrangement.Center,
                content = {
                    Text(
                        text = simpleDescription.toString(),
                        color = txtTextColor,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = openSansFontFamily,
                        fontSize = dimensionResource(id = R.dimen.dashboard_textSize_14sp).value.sp,
                        modifier = Modifier
                            .testTag("${screenName}_name")
                            .semantics { testTagsAsResourceId = true }
                    )

                    val suffixAccountNum = "$accountName (....${accountLastSixDigits.let { if (it.length > 4) it.takeLast(4) else it }})"
                    Text(
                        text = suffixAccountNum,
                        color = no_accounts_desc_text_color,
                        fontWeight = FontWeight.Normal,
                        fontFamily = openSansFontFamily,
                        fontSize = dimensionResource(id = R.dimen.dashboard_textSize_12sp).value.sp,
                        modifier = Modifier
                            .testTag("${screenName}_category")
                            .semantics { testTagsAsResourceId = true }
                            .padding(top = dimensionResource(id = R.dimen.dimen_4dp))

                    )
                }
            )

            //middle-column balance,
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(4f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.End,
                content = {
                    val currencySymbol =
                        transaction.amount?.currency?.let { utils.getCurrencySymbol(it) }
                    val currencyValue =
                        transaction.amount?.amount?.let { utils.getCurrencyFormat(it.toDouble()) }
                    var finalRepresentation = "${currencySymbol ?: ""}${currencyValue ?: ""}"
                    if (transaction.baseType != "DEBIT") {
                        // Any non-DEBIT amount gets a leading "+". With symbol "$" and formatted
                        // value "12.50" it reads "+$12.50". If the amount or currency is null, the
                        // missing part collapses to an empty string, so a credit with no amount
                        // shows "+" alone.
                        finalRepresentation = "+" + finalRepresentation
                    }
                    Text(
                        text = finalRepresentation,
                        color = txtTextColor,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = openSansFontFamily,
                        fontSize = dimensionResource(id = R.dimen.dashboard_textSize_14sp).value.sp,
                        modifier = Modifier
                            .testTag("${screenName}_balance")
                            .semantics { testTagsAsResourceId = true }
                    )

                    val status = transaction.status?.lowercase() ?: ""
                    Text(
                        text = status,
                        color = no_accounts_desc_text_color,
                        fontWeight = FontWeight.Normal,
                        fontFamily = openSansFontFamily,
                        fontSize = dimensionResource(id = R.dimen.dashboard_textSize_12sp).value.sp,
                        modifier = Modifier
                            .testTag("${screenName}_category")
                            .semantics { testTagsAsResourceId = true }
                            .padding(top = dimensionResource(id = R.dimen.dimen_4dp))

                    )
                }
            )
            Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen.dimen_12dp)))
            //arrow column
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.CenterVertically)
                    .weight(1f),
                verticalArrangement = Arrangement.Center,
                content = {
                    Image(
                        painter = painterResource(id = R.drawable.ic_transaction_right_icon),
                        contentDescription = null,
                        modifier = Modifier
                            .size(dimensionResource(id = R.dimen.dimen_20dp))
                            .testTag("${screenName}_right_arrow_icon")
                            .semantics { testTagsAsResourceId = true },
                        alignment = Alignment.Center
                    )
                }
            )
        }
    )
}

/**
 * A full-width primary-coloured pill button that passes the given account to disconnectBankAccount
 * when pressed. Its minimum height comes from dashboard_padding_dp_24dp, and the button's own 10dp
 * vertical padding is added inside that size.
 */
@Composable
fun RenderDisconnectBankAccountButton(
    accounts: Accounts,
    accountDetailsInterfaceImpl: AccountDetailsInterfaceImpl
) {
    // White background is applied after the padding modifier, so the 10dp/27dp outer margin stays
    // transparent around the white area.
    Column(
        modifier = Modifier
            .padding(
                vertical = dimensionResource(id = R.dimen.dimen_10dp),
                horizontal = dimensionResource(id = R.dimen.dimen_27dp)
            )
            .background(Color.White)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Bottom,
        content = {
            Button(
                onClick = {
                    accountDetailsInterfaceImpl.disconnectBankAccount(accounts)
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .defaultMinSize(
                        minWidth = ButtonDefaults.MinWidth,
                        minHeight = dimensionResource(id = R.dimen.dashboard_padding_dp_24dp)
                    )
                    .padding(
                        top = dimensionResource(id = R.dimen.dimen_10dp),
                        bottom = dimensionResource(id = R.dimen.dimen_10dp)
                    )
                    .testTag("ftm_setting_account_list_delete_btn")
                    .semantics { testTagsAsResourceId = true },
                enabled = true,
                shape = RoundedCornerShape(dimensionResource(id = R.dimen.dashboard_padding_dp_32dp)),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = ns_primary_color,
                    contentColor = colorResource(R.color.primary_btn_text_selector)
                ),
                contentPadding = PaddingValues(dimensionResource(id = R.dimen.dimen_10dp)),
                content = {
                    Text(
                        text = "",
                    )
                }
            )

        }
    )
}

/**
 * Empty state shown when an account has no transactions. It contains an illustration, a "no
 * transactions to review" message and a full-width button that calls linkMoreAccounts.
 */
@Composable
fun ShowNoRecentTransactionsEmptyState(
    resources: Resources,
    accountDetailsInterfaceImpl: AccountDetailsInterfaceImpl
) {
    // The outer column fills the space it is given and scrolls vertically, so the illustration,
    // text and button stay reachable when the available height is smaller than the content.
    Column(
        modifier = Modifier
            .padding(bottom = dimensionResource(id = R.dimen.dimen_20dp))
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        content = {
            Column(
                modifier = Modifier.fillMaxHeight()
                    .padding(
                        top = dimensionResource(id = R.dimen.dimen_18dp),
                        end = dimensionResource(id = R.dimen.dimen_20dp)
                    )
                    .background(
                        Color.White,
                        RoundedCornerShape(dimensionResource(id = R.dimen.dimen_12dp))
                    ),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.CenterHorizontally,
                content = {
                    Image(
                        painter = painterResource(id = R.drawable.ic_illo0315),
                        contentDescription = null,
                        modifier = Modifier
                            .testTag("transaction_empty_icon")
                            .semantics { testTagsAsResourceId = true }
                    )

                    // Empty message
                    Text(
                        text = resources.getString(R.string.no_transactions_to_review),
                        color = ns_gray_700_color,
                        fontSize = dimensionResource(id = R.dimen.dashboard_textSize_20sp).value.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = poppinsFontFamily,
                        textAlign = TextAlign.Center,
                        modifier = Modifier
                            .testTag("transaction_empty")
                            .semantics { testTagsAsResourceId = true }
                            .padding(
                                start = dimensionResource(id = R.dimen.dimen_20dp),
                                top = dimensionResource(id = R.dimen.dimen_18dp),
                                end = dimensionResource(id = R.dimen.dimen_23dp)
                            )
                    )

                    Button(
                        onClick = {
                            accountDetailsInterfaceImpl.linkMoreAccounts()
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .defaultMinSize(
                                minWidth = ButtonDefaults.MinWidth,
                                minHeight = dimensionResource(id = R.dimen.dashboard_padding_dp_24dp)
                            )
                            .padding(
                                horizontal = dimensionResource(id = R.dimen.dimen_20dp),
                                vertical = dimensionResource(id = R.dimen.dimen_20dp)
                            )
                            .testTag("ftm_setup_button")
                            .semantics { testTagsAsResourceId = true },
                        enabled = true,
                        shape = RoundedCornerShape(dimensionResource(id = R.dimen.dashboard_padding_dp_32dp)),
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = colorResource(id = R.color.primary_button_tint_color),
                            contentColor = colorResource(R.color.primary_btn_text_selector)
                        ),
                        contentPadding = PaddingValues(dimensionResource(id = R.dimen.dimen_10dp)),
                        content = {
                            Text(
                                text = resources.getString(R.string.add_accounts),
                                color = Color.White,
                                fontFamily = openSansFontFamily,
                                fontSize = dimensionResource(id = R.dimen.dashboard_textSize_16sp).value.sp,
                                fontWeight = FontWeight.SemiBold,
                                textAlign = TextAlign.Center,
                                letterSpacing = dimensionResource(id = R.dimen.textSize_0sp).value.sp
                            )
                        }
                    )
                }
            )
        }
    )
}

/**
 * The grey transactions section. From top to bottom it shows the heading, the last-updated text,
 * the filter entry, chips for the active filters and then the transaction list. Because it reads
 * accountFilteredList.value during composition, changing that state recomposes this section and
 * shows or hides the chip row. The transactions map is passed through unchanged to
 * BindAccountTransactionsList.
 */
@Composable
fun ShowTransactionsData(
    resources: Resources,
    viewModel: AccountDetailViewModel,
    screenName: String,
    transactions: Map<String, List<Transactions>>,
    accountDetailsInterfaceImpl: AccountDetailsInterfaceImpl,
    account: Accounts,
    accountFilteredList: MutableState<List<AccountDetailViewModel.AccountFilterTransactionModel>>
) {

    // Outer grey container carrying the "account_details_transactions" tag. The inner column adds
    // 24dp start padding, and each child text adds its own end padding.
    Column(
        modifier = Modifier
            .background(ns_grey_color)
            .fillMaxWidth()
            .testTag("${screenName}_transactions")
            .semantics { testTagsAsResourceId = true },
        content = {

            Column(
                modifier = Modifier
                    .padding(
                        start = dimensionResource(id = R.dimen.dimen_24dp),
                        top = dimensionResource(id = R.dimen.dimen_16dp),
                        bottom = dimensionResource(id = R.dimen.dimen_26dp)
                    ),
                content = {
                    //Transactions text-----------------------
                    Text(
                        modifier = Modifier
                            .testTag("${screenName}_recent_transactions")
                            .semantics { testTagsAsResourceId = true }
                            .padding(end = dimensionResource(id = R.dimen.dimen_24dp)),
                        text = resources.getString(R.string.recent_transactions),
                        fontSize = dimensionResource(id = R.dimen.dashboard_textSize_16sp).value.sp,
                        color = ns_gray_900_color,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = poppinsFontFamily
                    )

                    //Last updated text-----------------------
                    val lastUpdatedDate = resources.getString(R.string.last_updated_text, viewModel.getTransactionUpdatedTime())
                    Text(
                        modifier = Modifier
                            .padding(
                                top = dimensionResource(id = R.dimen.dimen_8dp),
                                end = dimensionResource(id = R.dimen.dimen_24dp)
                            )
                            .testTag("${screenName}_last_updated")
                            .semantics { testTagsAsResourceId = true },
                        text = lastUpdatedDate,
                        fontSize = dimensionResource(id = R.dimen.dashboard_textSize_12sp).value.sp,
                        color = ns_gray_700_color,
                        fontWeight = FontWeight.Normal,
                        fontFamily = poppinsFontFamily
                    )
                    Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.dimen_14dp)))

                    //Transaction Filter-----------------------
                    Row(
                        modifier = Modifier
                            .clickable {
                                // The whole row, icon and label together, is the tap target. It
                                // passes the current account to filterAccountTransactions;
                                // selecting filters happens outside this composable.
                                accountDetailsInterfaceImpl.filterAccountTransactions(account)
                            },
                        verticalAlignment = Alignment.Top,
                        content = {
                            Image(
                                painter = painterResource(id = R.drawable.ic_filter),
                                contentDescription = null,
                                modifier = Modifier
                                    .testTag("${screenName}_filter_icon")
                                    .semantics { testTagsAsResourceId = true },
                                alignment = Alignment.Center
                            )

                            Text(
                                modifier = Modifier
                                    .padding(start = dimensionResource(id = R.dimen.dimen_8dp))
                                    .testTag("${screenName}_filter_text")
                                    .semantics { testTagsAsResourceId = true }
                                    .align(Alignment.CenterVertically),
                                text = resources.getString(R.string.transactions_filter),
                                color = blue_600_color,
                                fontWeight = FontWeight.Normal,
                                fontFamily = openSansFontFamily,
                                fontSize = dimensionResource(id = R.dimen.dashboard_textSize_14sp).value.sp
                            )
                        }
                    )

                    if (accountFilteredList.value.isNotEmpty()) {

                        // The chip row sits in its own vertically scrolling column, so chips that
                        // wrap onto several lines can be scrolled.
                        Column(
                            modifier = Modifier.verticalScroll(rememberScrollState())
                        ) {
                            // 16dp end padding keeps the wrapped chips clear of the right edge,
                            // since the parent column adds only start padding.
                            Row(
                                modifier = Modifier
                                    .padding(end = dimensionResource(id = R.dimen.dimen_16dp)),
                                content = {
                                    AccountDetailsFilteredTagsList(
                                        accountFilteredList.value,
                                        accountDetailsInterfaceImpl
                                    )
                                }
                            )

                        }
                    }

                    Column {
                        // 13dp gap between the filter area and the list, present whether or not
                        // any chips are shown.
                        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.dimen_13dp)))
                        // Passes the unfiltered map received by this section. Any filtering is
                        // expected to be done in the map the view model supplies, since no filter
                        // is applied here.
                        BindAccountTransactionsList(
                            resources,
                            transactions,
                            screenName, viewModel, accountDetailsInterfaceImpl, account
                        )
                    }
                }
            )
        }
    )
}
