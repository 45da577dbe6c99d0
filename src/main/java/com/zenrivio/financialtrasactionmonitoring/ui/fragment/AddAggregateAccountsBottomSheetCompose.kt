/*
 * Builds a rounded white bottom-sheet panel that lists the user's aggregated financial accounts,
 * grouped into sections by the CONTAINER value on each Accounts item.
 * AddAggregateAccountsBottomSheetCompose reads the account list from
 * TransactionMonitoringDashboardViewModel once and splits it into cash, credit, investment and
 * loan groups. Each group that has accounts gets a header row and then one PopulateAggregateItems
 * card per account. The investment and loan groups are only built when the view model's feature
 * plan metadata passes FTMConstants.isFtmUltimatePlan. The sheet is closed through the closeClick
 * callback, which the caller supplies.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import android.content.res.Resources
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ripple
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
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
import com.android.mcafee.theme.ns_gray_800_color
import com.android.mcafee.theme.ns_primary_color
import com.android.mcafee.theme.ns_title_text_color
import com.android.mcafee.theme.openSansFontFamily
import com.android.mcafee.theme.poppinsFontFamily
import com.zenrivio.financialtrasactionmonitoring.data.Accounts
import com.zenrivio.financialtrasactionmonitoring.ui.R
import com.zenrivio.financialtrasactionmonitoring.ui.viewModel.TransactionMonitoringDashboardViewModel
import com.zenrivio.financialtrasactionmonitoring.utils.FTMConstants

/**
 * Lays out the sheet as a drag-handle image, a title, a spacer and a scrolling list. The list
 * section is given the space that remains under a 550dp height cap. Strings come from the
 * resources argument, and the ui module's R supplies dimensions and drawables.
 */
@Composable
fun AddAggregateAccountsBottomSheetCompose(
    resources: Resources,
    viewModel: TransactionMonitoringDashboardViewModel,
    closeClick: () -> Unit
) {
    // remember has no keys, so the list is read from the view model only on first composition.
    // Later changes to bankAccountsList.value are not shown while this composable stays in
    // composition.
    val bankAccountsList = remember {viewModel.bankAccountsList.value}
    // Gives the outer column a white background with 24dp-dimension rounded corners. The padding
    // below is applied inside this background.
    val commonModifier = Modifier
        .background(
            color = Color.White,
            shape = RoundedCornerShape(dimensionResource(R.dimen.dimen_24dp))
        )
    val commonPadding = dimensionResource(R.dimen.dashboard_padding_dp_32dp)

    // The top padding is zero so the divider image, which sets its own 12dp top padding, sits near
    // the sheet's top edge. heightIn caps the sheet at 550dp, which bounds the weighted list
    // column below.
    Column(
        modifier = commonModifier
            .padding(
                start = commonPadding,
                top = 0.dp,
                end = commonPadding,
                bottom = commonPadding
            )
            .testTag("ftm_aggregate_account_list_layout")
            .semantics(false) {}
            .heightIn(
                max = 550.dp
            ),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top
    ) {

        // Tapping this drag-handle image calls closeClick. It is the only element in this
        // composable that invokes that callback.
        Image(
            painter = painterResource(id = R.drawable.ic_bottom_sheet_divider),
            contentDescription = resources.getString(R.string.bottom_sheet_divider_description),
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(top = dimensionResource(R.dimen.dimen_12dp))
                .testTag("ftm_aggregate_account_list_divider")
                .semantics(false) {}
                .clickable { closeClick() }
        )
        // The size is read as a dp dimension and its number is reused as sp. For example, a
        // dimension value of 16 gives 16.sp, so the text follows the font-scale setting instead of
        // staying fixed in dp.
        Text(
            text = resources.getString(R.string.add_aggregate_accounts_title),
            modifier = Modifier
                .padding(top = dimensionResource(R.dimen.dimen_20dp))
                .testTag("ftm_aggregate_account_list_filters")
                .semantics(false) {},
            color = ns_gray_800_color,
            fontSize = dimensionResource(R.dimen.dashboard_textSize_16sp).value.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = poppinsFontFamily
        )

            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dimen_25dp)))


        // weight(1f) makes this column fill whatever height the divider, title and spacer leave
        // inside the 550dp cap. The nested-scroll interop connection passes the LazyColumn's
        // scroll to a View-based parent, such as a bottom-sheet container.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .weight(1f)
                .fillMaxWidth()
                .testTag("ftm_aggregate_account_list_bind_bank_list")
                .semantics(false) {}
                .nestedScroll(rememberNestedScrollInteropConnection())
        ) {
            // The filters use exact, case-sensitive string matches and keep the list's order. An
            // account whose CONTAINER is not "bank", "creditCard", "investment" or "loan" appears
            // in no section.
            val cashAccounts = bankAccountsList.filter { it.CONTAINER == "bank" }
            val creditAccounts = bankAccountsList.filter { it.CONTAINER == "creditCard" }

            // Sections are appended in a fixed order: cash, credit, then investment and loans.
            // Each section that has accounts adds one header item and then one item per account.
            // For example, two "bank" accounts and no "creditCard" accounts give three items: the
            // cash header and two cards.
            LazyColumn(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxSize()
                    .padding(bottom = dimensionResource(R.dimen.dimen_24dp)),
            ) {
                // An empty group adds neither a header nor any rows. This means a list with no
                // matching accounts renders as an empty scroll area.
                if (cashAccounts.isNotEmpty()) {
                    item {
                        // The header is drawn by CashItemRenderer, which receives the
                        // LazyItemScope of this item.
                        CashItemRenderer(resources).renderCashItem(this)
                    }
                    items(cashAccounts.size) { index ->
                        val account = cashAccounts[index]
                        PopulateAggregateItems(resources, account = account)
                    }
                }
                if (creditAccounts.isNotEmpty()) {
                    item {
                        CreditItemRenderer(resources).renderCreditItem(this)
                    }
                    items(creditAccounts.size) { index ->
                        val account = creditAccounts[index]
                        PopulateAggregateItems(resources, account = account)
                    }
                }

                // The plan check runs each time the list content is built. When it fails,
                // investment and loan accounts are left out even if they are in bankAccountsList.
                if (FTMConstants.isFtmUltimatePlan(viewModel.getFeaturesPlanMetaData())) {
                    val invAccounts = bankAccountsList.filter { it.CONTAINER == "investment" }
                    val loanAccounts = bankAccountsList.filter { it.CONTAINER == "loan" }

                    if (invAccounts.isNotEmpty()) {
                        item {
                            AggregateInvestmentLabel(resources).drawInvestmentLabel(this)
                        }
                        items(invAccounts.size) { index ->
                            val account = invAccounts[index]
                            PopulateAggregateItems(resources, account = account)
                        }
                    }
                    if (loanAccounts.isNotEmpty()) {
                        item {
                            AggregateLoansLabel(resources).drawLoansLabel(this)
                        }
                        items(loanAccounts.size) { index ->
                            val account = loanAccounts[index]
                            PopulateAggregateItems(resources, account = account)
                        }
                    }
                }
            }
        }
    }

}

/**
 * Renders one account as an elevated card. It shows a circular icon, the account name, a provider
 * line with the masked account number, and a trailing label taken from R.string.add_button.
 */
@Composable
fun PopulateAggregateItems(
    resources: Resources,
    account: Accounts
) {
    val cornerRadius = RoundedCornerShape(dimensionResource(R.dimen.dashboard_padding_dp_12dp))
    Card(
        modifier = Modifier
            .padding(top= dimensionResource(R.dimen.dimen_20dp),
                bottom= dimensionResource(R.dimen.dimen_4dp))
            .background(color = Color.White)
            .testTag("ftm_accounts_list_items_card")
            .semantics(false) {},
        shape = cornerRadius,
        elevation = 2.dp
    ) {
        // The interaction source is remembered per card so its pressed state persists across
        // recompositions. The ripple uses LightGray as its indication colour.
        val interactionSource = remember { MutableInteractionSource() }
        Row(
            modifier = Modifier
                .padding(
                    horizontal = dimensionResource(R.dimen.dimen_13dp),
                    vertical = dimensionResource(R.dimen.dimen_15dp))
                .clickable(
                    interactionSource = interactionSource,
                    indication = ripple(color = Color.LightGray),
                    onClick = {}
                )
                .wrapContentHeight()
                .fillMaxWidth()
                .testTag("ftm_accounts_list_item_row")
                .semantics(false) {},
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The modifier order clips the box to a circle before drawing the 1.5dp border and the
            // gray background. This keeps both the border and the background inside the circular
            // shape.
            Box(
                modifier = Modifier
                    .size(dimensionResource(R.dimen.dimen_45dp))
                    .clip(CircleShape)
                    .border(
                        width = 1.5.dp,
                        color = image_border_gray_color,
                        shape = CircleShape
                    )
                    .background(
                        color = ns_background_gray_color
                    ),
                contentAlignment = Alignment.TopStart
            ) {
                // The request uses an SVG decoder. Both the placeholder and the error image are
                // set to ic_ftm_bank_default_icon, so the default bank icon shows while loading
                // and also whenever the load fails.
                val accountIcon = rememberAsyncImagePainter(
                    ImageRequest.Builder(LocalContext.current).data("")
                        .decoderFactory(SvgDecoder.Factory())
                        .error(R.drawable.ic_ftm_bank_default_icon)
                        .placeholder(R.drawable.ic_ftm_bank_default_icon).build()
                )
                Image(
                    painter = accountIcon,
                    contentDescription = null,
                    modifier = Modifier
                        .padding(dimensionResource(R.dimen.dimen_10dp))
                        .size(dimensionResource(R.dimen.dimen_40dp))
                        .align(Alignment.Center)
                        .testTag("ftm_setting_account_list_icon")
                        .semantics(false) {},
                    alignment = Alignment.Center,
                )
            }
            // weight(1f) lets the name and provider text take all the width left after the icon
            // and the trailing label. This keeps the label pinned at the end of the row.
            Column(
                modifier = Modifier
                    .padding(start= dimensionResource(R.dimen.dimen_8dp))
                    .fillMaxWidth()
                    .weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = account.accountName,
                    modifier = Modifier
                        .testTag("ftm_accounts_list_account_name")
                        .semantics(false) {},
                    color = ns_title_text_color,
                    fontSize = dimensionResource(R.dimen.dashboard_textSize_14sp).value.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = openSansFontFamily
                )

                // Only the last four characters are kept when the number is longer than four
                // characters. For example, "98765432" becomes "5432". A number of four characters
                // or fewer, including an empty one, is used as it is.
                val last4digits = if (account.accountNumber.length > 4) {
                    account.accountNumber.takeLast(4)
                } else {
                    account.accountNumber
                }
                // With provider "First Bank" and number "98765432", the result is "First Bank
                // (....5432)". An empty account number gives "First Bank (....)".
                val bankNameAcctNo = "${account.providerName} (....$last4digits)"

                Text(
                    text = bankNameAcctNo,
                    modifier = Modifier
                        .padding(top= dimensionResource(R.dimen.dimen_4dp))
                        .testTag("ftm_accounts_list_provider")
                        .semantics(false) {},
                    color = no_accounts_desc_text_color,
                    fontSize = dimensionResource(R.dimen.dashboard_textSize_12sp).value.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = openSansFontFamily
                )
            }
            // The trailing column has only end padding, and its text is aligned to the end. The
            // Row's Alignment.Top places it at the top of the card beside the name.
            Column(
                modifier = Modifier
                    .padding(end= dimensionResource(R.dimen.dimen_6dp)),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.End
            ) {
                Text(
                    text = resources.getString(R.string.add_button),
                    modifier = Modifier
                        .testTag("ftm_accounts_list_balance")
                        .semantics(false) {},
                    color = ns_primary_color,
                    fontSize = dimensionResource(R.dimen.dashboard_textSize_14sp).value.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = poppinsFontFamily
                )
            }
        }
    }
}
