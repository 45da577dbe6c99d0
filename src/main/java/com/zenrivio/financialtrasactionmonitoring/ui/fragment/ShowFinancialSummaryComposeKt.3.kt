package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import android.content.res.Resources
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.android.mcafee.theme.ns_gray_700_color
import com.android.mcafee.theme.ns_gray_900_color
import com.android.mcafee.theme.openSansFontFamily
import com.android.mcafee.theme.poppinsFontFamily
import com.zenrivio.financialtrasactionmonitoring.ui.R
import com.zenrivio.financialtrasactionmonitoring.ui.viewModel.AccountSummaryBottomSheetViewModel
import com.zenrivio.financialtrasactionmonitoring.ui.viewModel.TransactionMonitoringDashboardViewModel
import com.zenrivio.financialtrasactionmonitoring.util.Utils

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
    // A zero count shows the empty-state prompt for the category instead of a summary row with a
    // zero total.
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
            // The category is found by comparing the displayed title with localized strings, so
            // the title must come from the same Resources. A title matching none of the four
            // categories draws an empty padded Column with no analytics and no empty-state
            // content.
            if (summaryItem.title == resources.getString(R.string.ftm_cash)) {
                // This analytics call runs in the composable body, so it fires again on every
                // recomposition of this item, not once per screen visit.
                viewModel.sendFTMSummaryScreenAnalytics(action = "add_more_accounts")
                // The trailing "summary" is passed by position after named arguments, so it must
                // stay in its current slot in ShowEmptyListCompose's parameter list.
                ShowEmptyListCompose(
                    title = resources.getString(R.string.ftm_cash),
                    description = resources.getString(R.string.ftm_no_cash_bank_accounts_text),
                    resources = resources,
                    screen = screenName,
                    transactionDashboardInterfaceImpl = transactionDashboardInterfaceImpl,
                    "summary"
                )
            } else if (summaryItem.title == resources.getString(R.string.ftm_credit)) {
                // Each category sends its own action name, so the events can be told apart by
                // which empty category was shown.
                viewModel.sendFTMSummaryScreenAnalytics(action = "add_more_credit_accounts")
                ShowEmptyListCompose(
                    title = resources.getString(R.string.ftm_credit),
                    description = resources.getString(R.string.ftm_no_credit_bank_accounts_text),
                    resources = resources,
                    screen = screenName,
                    transactionDashboardInterfaceImpl = transactionDashboardInterfaceImpl,
                    "summary"
                )
            } else if (summaryItem.title == resources.getString(R.string.ftm_investment)) {
                viewModel.sendFTMSummaryScreenAnalytics(action = "add_more_investment_accounts")
                ShowEmptyListCompose(
                    title = resources.getString(R.string.ftm_investment),
                    description = resources.getString(R.string.ftm_no_investment_bank_accounts_text),
                    resources = resources,
                    screen = screenName,
                    transactionDashboardInterfaceImpl = transactionDashboardInterfaceImpl,
                    "summary"
                )
            } else if (summaryItem.title == resources.getString(R.string.ftm_loans)) {
                viewModel.sendFTMSummaryScreenAnalytics(action = "add_more_loan_accounts")
                ShowEmptyListCompose(
                    title = resources.getString(R.string.ftm_loans),
                    description = resources.getString(R.string.ftm_no_loans_bank_accounts_text),
                    resources = resources,
                    screen = screenName,
                    transactionDashboardInterfaceImpl = transactionDashboardInterfaceImpl,
                    "summary"
                )
            }
        }

    } else {
        Row(
            modifier = Modifier
                .padding(
                    start = 0.dp, top = 0.dp, end = 0.dp,
                    bottom = dimensionResource(id = R.dimen.dimen_20dp)
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Weights 2, 4 and 4 split the row width between icon, title column and total column
            // in a 20/40/40 ratio. The icon has a null content description, so screen readers skip
            // it and rely on the title text.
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
                // Always true inside this branch, because a zero count took the empty-state branch
                // above. Both plurals arguments are totalCount: one picks the plural form for the
                // locale and the other fills the format placeholder, for example 3 gives the
                // "other" form with 3 in it.
                if (summaryItem.totalCount != 0) {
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
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(4f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.End
            ) {
                // Credit and loan totals get a leading minus before the currency symbol, so a
                // credit total of 250 shows as "-" then the symbol then the formatted 250. This
                // only matches if summaryItem.title equals the localized resource string exactly,
                // so titles built in another locale or with different text fall through to the
                // unsigned form.
                Text(
                    text =
                    if (summaryItem.title == resources.getString(R.string.ftm_credit) || summaryItem.title == resources.getString(
                            R.string.ftm_loans
                        )
                    ) {
                        "-" + Utils.getCurrencySymbol(summaryItem.currencyCode) +
                                Utils.getCurrencyFormat(summaryItem.total.toDouble())
                    } else {
                        // total is converted to Double before formatting, so very large integral
                        // totals can lose precision in what is displayed.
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
