/*
 * Renders one transaction as a clickable Compose row with three weighted columns: a category icon,
 * a title over an account line, and a right-aligned signed amount. The row looks up the
 * transaction's account by id in the supplied list, and the first match supplies both the account
 * line and the argument passed to TransactionDashboardInterfaceImpl on click. A baseType of
 * exactly "DEBIT" selects gray text with no sign, while any other value selects green text with a
 * "+" prefix. Each test tag is prefixed with screenName, so the same row can be told apart on
 * different screens.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import android.content.res.Resources
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import com.android.mcafee.theme.no_accounts_desc_text_color
import com.android.mcafee.theme.ns_gray_900_color
import com.android.mcafee.theme.ns_valid_green_color
import com.android.mcafee.theme.ns_yellow_100_color
import com.android.mcafee.theme.ns_yellow_900_color
import com.android.mcafee.theme.openSansFontFamily
import com.android.mcafee.theme.poppinsFontFamily
import com.zenrivio.financialtrasactionmonitoring.data.Accounts
import com.zenrivio.financialtrasactionmonitoring.data.Transactions
import com.zenrivio.financialtrasactionmonitoring.ui.R
import com.zenrivio.financialtrasactionmonitoring.util.Utils

@Composable
fun ShowFinancialSummaryScreen(
    applicationTitle: String?,
    applicationTitleColor: Color,
    onNavigationClickEvent: () -> Unit,
    transactionUiState: UiState<FinancialTrack>
) {

}


@Composable
private fun PopulateSummaryBarChartSection(applicationYear: String?) {

}


@Composable
fun PopulateSummaryBarChart(model: ChartIntegrationModel) {
}

@Composable
private fun PopulateSummaryTransactionsSection(
    resources: Resources,
    screenName: String,
    financialTrack: FinancialTrack,
    transactionDashboardInterfaceImpl: TransactionDashboardInterfaceImpl
) {

}


// One transaction row: category icon, name with an optional "new" flag for unread suspicious
// transactions, the matching account, and the signed amount.
@Composable
fun PopulateSummaryTransactionItems(
    resources: Resources,
    transaction: Transactions,
    screenName: String,
    accountsList: List<Accounts>,
    transactionDashboardInterfaceImpl: TransactionDashboardInterfaceImpl
) {
    // Several accounts may share the id, but only the first match is used below. An empty result
    // leaves the title as the description alone, blanks the account fields and turns the click
    // into a no-op.
    val matchedAccountsList = accountsList.filter { account -> account.id == transaction.accountId }
    // remember keeps one interaction source per row across recompositions, so the ripple's pressed
    // state is not reset while the row redraws.
    val itemInteractionSource = remember { MutableInteractionSource() }
    Row(
        modifier = Modifier
            .padding(bottom = dimensionResource(id = R.dimen.dimen_18dp))
            .clickable(
                interactionSource = itemInteractionSource,
                indication = ripple(color = Color.LightGray),
                onClick = {
                    if (matchedAccountsList.isNotEmpty()) {
                        // The click is forwarded only when an account matched, so the callback
                        // never receives a transaction without an account.
                        transactionDashboardInterfaceImpl.transactionItemClick(
                            transaction,
                            matchedAccountsList[0],
                            true
                        )
                    }
                }
            )
            .wrapContentHeight()
            .fillMaxWidth()
            .testTag("${screenName}_transaction_item")
            .semantics {
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Weights 2, 6 and 3 split the row width into elevenths: about 2/11 for the icon, 6/11 for
        // the text and 3/11 for the amount, whatever the screen width.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(2f)
        ) {
            // The icon depends on the category string and on the suspicious flag; `== true` treats
            // a null isSuspicious the same as false.
            Image(
                painter = painterResource(
                    id = Utils.getTransactionCategoryIcon(
                        transaction.category.toString(),
                        transaction.isSuspicious == true
                    )
                ),
                contentDescription = null,
                modifier = Modifier
                    .size(dimensionResource(id = R.dimen.dimen_40dp))
                    .testTag("${screenName}_transaction_icon")
                    .semantics {
                    },
                alignment = Alignment.Center
            )
        }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(6f),
            verticalArrangement = Arrangement.Center
        ) {
            // A null description or a null simple text both become "", which sends the title to
            // the account fallback below.
            var transactionNameStr: String? = transaction.description?.simple ?: ""
            var transactionAccountNum: String? = ""
            var transactionAccountName: String? = ""
            // Both branches copy the account number and name from the first match; they differ
            // only in whether the empty title is replaced by the provider name.
            if (transactionNameStr.isNullOrEmpty()) {
                if (matchedAccountsList.isNotEmpty()) {
                    // providerName may be null, in which case the title stays empty.
                    transactionNameStr = matchedAccountsList[0].providerName ?: ""
                    transactionAccountNum = matchedAccountsList[0].accountNumber
                    transactionAccountName = matchedAccountsList[0].accountName
                }
            } else if (matchedAccountsList.isNotEmpty()) {
                transactionAccountNum = matchedAccountsList[0].accountNumber
                transactionAccountName = matchedAccountsList[0].accountName
            }

            // The comparison is exact and case-sensitive, so "debit", null or any other baseType
            // is drawn green like a credit.
            val textColorEnum: Color =
                if (transaction.baseType == "DEBIT") ns_gray_900_color
                else ns_valid_green_color

            // A null transactionAccountNum, which happens when a matched account has a null
            // accountNumber, shows as empty. Only the last four characters are kept, so "123456789" shows as
            // "6789"; shorter numbers are shown whole.
            val accountNumberVal = if ((transactionAccountNum?.length ?: 0) > 4)
                // The `!!` cannot fail here, because a length above 4 means the value is non-null.
                transactionAccountNum!!.takeLast(4)
            else transactionAccountNum.orEmpty()

            // The "new" flag needs both a suspicious transaction and a remediationStatus of
            // exactly "unread"; any other status, including null, falls through to the plain
            // title.
            if (transaction.isSuspicious == true && transaction.remediationStatus == "unread") {
                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // Inside this inner row the title takes weight 6 against the flag's 3, so a
                    // long name wraps within two thirds of the column instead of pushing the flag
                    // out.
                    Text(
                        text = transactionNameStr.toString(),
                        modifier = Modifier
                            .testTag("${screenName}_name")
                            .semantics {
                            }
                            .weight(6f),
                        color = textColorEnum,
                        fontSize = dimensionResource(id = R.dimen.dashboard_textSize_14sp).value.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = openSansFontFamily,
                    )
                    // Zero elevation and a rounded yellow background make the flag a flat pill
                    // rather than a raised card.
                    Card(
                        modifier = Modifier
                            .wrapContentWidth()
                            .testTag("${screenName}_flag")
                            .semantics {
                            }
                            .weight(3f),
                        shape = RoundedCornerShape(dimensionResource(id = R.dimen.dashboard_padding_dp_16dp)),
                        backgroundColor = ns_yellow_100_color,
                        elevation = dimensionResource(id = R.dimen.dimen_0dp)
                    ) {
                        Row(
                            modifier = Modifier.padding(
                                horizontal = dimensionResource(id = R.dimen.dashboard_padding_dp_8dp),
                                vertical = dimensionResource(id = R.dimen.dashboard_padding_dp_2dp)
                            ),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            // The label comes from a string resource, so it follows the device
                            // locale.
                            Text(
                                text = resources.getString(R.string.ftm_new),
                                modifier = Modifier
                                    .testTag("${screenName}_new_tag")
                                    .semantics {
                                    },
                                color = ns_yellow_900_color,
                                fontSize = dimensionResource(id = R.dimen.dashboard_textSize_12sp).value.sp,
                                fontWeight = FontWeight.SemiBold,
                                fontFamily = poppinsFontFamily,
                            )

                        }
                    }
                }
            } else {
                // Without the flag, the title uses the whole middle column.
                Text(
                    text = transactionNameStr.toString(),
                    modifier = Modifier
                        .testTag("${screenName}_name")
                        .semantics {
                        },
                    color = textColorEnum,
                    fontSize = dimensionResource(id = R.dimen.dashboard_textSize_14sp).value.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = openSansFontFamily,
                )
            }
            // The account line joins the name and the trimmed number, so accountName "Checking"
            // with number "123456789" reads "Checking (....6789)". When no account matched, both
            // parts are empty and only " (....)" is shown.
            Text(
                text = "$transactionAccountName (....$accountNumberVal)",
                modifier = Modifier
                    .testTag("${screenName}_category")
                    .semantics {
                    }
                    .padding(top = dimensionResource(id = R.dimen.dimen_4dp)),
                color = no_accounts_desc_text_color,
                fontSize = dimensionResource(id = R.dimen.dashboard_textSize_12sp).value.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = openSansFontFamily
            )
        }
        // End alignment keeps amounts of different widths flush against the right edge of the row.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(3f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.End
        ) {
            // The same exact "DEBIT" test as the title colour, so the title and the amount always
            // agree in colour.
            val isDebit = transaction.baseType == "DEBIT"
            // The symbol and the formatted amount are joined with no separator. The amount is
            // converted to Double before Utils formats it.
            var currencyFormat = transaction.amount?.currency?.let { Utils.getCurrencySymbol(it) } ?: ""
            // A missing currency or amount contributes nothing to the text, so a present amount
            // with no currency shows only the formatted amount.
            currencyFormat += transaction.amount?.amount?.let { Utils.getCurrencyFormat(it.toDouble()) } ?: ""
            // Debits stay neutral gray and every other base type is green, matching the title.
            val balanceTextColor: Color =
                if (isDebit) ns_gray_900_color
                else ns_valid_green_color
            // Only non-debits get a sign, so a credit with no amount and no currency still shows a
            // lone "+", while such a debit shows nothing.
            val balanceTextVal =
                if (isDebit) currencyFormat
                else "+$currencyFormat"
            // The amount sits at the top of its column, in line with the title rather than centred
            // on the row.
            Text(
                text = balanceTextVal,
                modifier = Modifier
                    .testTag("${screenName}_balance")
                    .semantics {
                    },
                color = balanceTextColor,
                fontSize = dimensionResource(id = R.dimen.dashboard_textSize_14sp).value.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = openSansFontFamily,
            )
        }
    }
}

@Preview
@Composable
fun PreviewTransactionViewList() {
}
