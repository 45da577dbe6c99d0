/*
 * Draws an account summary header as a centered column with the summary icon, its title and a
 * large balance line. The balance uses only the accounts whose CONTAINER matches the header's
 * accountFilter. The view model reduces them to one number, and Utils formats it with a currency
 * symbol. Header and account list come in as MutableState, so reading their value during
 * composition redraws the column when either changes.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import android.content.res.Resources
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.android.mcafee.theme.ns_gray_800_color
import com.android.mcafee.theme.ns_gray_900_color
import com.android.mcafee.theme.poppinsFontFamily
import com.zenrivio.financialtrasactionmonitoring.data.Accounts
import com.zenrivio.financialtrasactionmonitoring.ui.R
import com.zenrivio.financialtrasactionmonitoring.ui.viewModel.AccountSummaryDetailsViewModel
import com.zenrivio.financialtrasactionmonitoring.util.Utils

/**
 * screenName begins every test tag, e.g. "loans" yields "loans_icon", "loans_title" and
 * "loans_balance".
 */
class AccountSummaryDetailComposeContent constructor(
    private val accountSummaryItem: MutableState<AccountSummaryDetailsViewModel.AccountSummaryHeader>,
    private val screenName: String,
    private val accountsList: MutableState<List<Accounts>>,
    private val resources: Resources,
    private val viewModel: AccountSummaryDetailsViewModel
) {
    /**
     * Reads resources and state, so it can only run inside composition.
     */
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier.padding(vertical = dimensionResource(id = R.dimen.dimen_20dp)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The icon has no content description, so screen readers skip it. Its semantics object
            // exposes the test tag as a resource id.
            Image(
                painter = painterResource(id = accountSummaryItem.value.summaryIcon),
                contentDescription = null,
                modifier = Modifier
                    .testTag(screenName + "_icon")
                    .semantics(properties = AccountSummaryDetailComposeIconSemantics),
                alignment = Alignment.Center
            )

            // The dimension's numeric value is reused as sp, so a 14 dp resource becomes 14.sp
            // text.
            Text(
                text = accountSummaryItem.value.title,
                modifier = Modifier
                    .testTag(screenName + "_title")
                    .semantics(properties = AccountSummaryDetailComposeTitleSemantics)
                    .padding(top = dimensionResource(R.dimen.dimen_12dp)),
                color = ns_gray_800_color,
                fontSize = dimensionResource(R.dimen.dashboard_textSize_14sp).value.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = poppinsFontFamily
            )
            // Matching is exact equality, and no match leaves this list empty.
            val filterAccounts = accountsList.value.filter {
                it.CONTAINER == accountSummaryItem.value.accountFilter
            }
            // Credit cards and loans are detected by comparing description with localized strings.
            // They show a leading minus and the first filtered account's currency, e.g. two card
            // accounts give "-" + symbol + formatted balance. Both branches read element 0, so the
            // list each one indexes must not be empty.
            val balanceText = if (
                accountSummaryItem.value.description == resources.getString(R.string.credit_cards) ||
                accountSummaryItem.value.description == resources.getString(R.string.ftm_loans)
            ) {
                "-" + Utils.getCurrencySymbol(filterAccounts[0].balance.currency) +
                        Utils.getCurrencyFormat(viewModel.setAccountsBalance(filterAccounts))
            } else {
                // Other summaries total only the filtered accounts. They take the currency symbol
                // from the first account.
                Utils.getCurrencySymbol(accountsList.value[0].balance.currency) +
                        Utils.getCurrencyFormat(viewModel.setAccountsBalance(filterAccounts))
            }
            // The title's dp-to-sp reuse is applied to the larger textSize_40sp dimension.
            Text(
                text = balanceText,
                modifier = Modifier
                    .testTag(screenName + "_balance")
                    .semantics(properties = AccountSummaryDetailComposeBalanceSemantics)
                    .padding(top = dimensionResource(R.dimen.dimen_4dp)),
                color = ns_gray_900_color,
                fontSize = dimensionResource(R.dimen.textSize_40sp).value.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = poppinsFontFamily
            )
        }
    }
}
