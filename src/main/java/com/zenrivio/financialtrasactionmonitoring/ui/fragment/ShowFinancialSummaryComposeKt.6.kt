package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import android.content.res.Resources
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.shape.RoundedCornerShape
import com.android.mcafee.theme.bank_accounts_list_bg_color
import com.android.mcafee.theme.ns_gray_800_color
import com.android.mcafee.theme.poppinsFontFamily
import com.zenrivio.financialtrasactionmonitoring.ui.R
import com.zenrivio.financialtrasactionmonitoring.ui.viewModel.TransactionMonitoringDashboardViewModel

/**
 * Empty-state card shown when there are no recent transactions: an illustration, an explanatory
 * message and a full-width primary button whose click is handled by
 * transactionDashboardInterfaceImpl.
 */
@Composable
fun ShowNoRecentTransactions(
    resources: Resources,
    transactionDashboardInterfaceImpl: TransactionDashboardInterfaceImpl,
    viewModel: TransactionMonitoringDashboardViewModel
) {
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
        Column(
            modifier = Modifier
                .padding(top = dimensionResource(R.dimen.dimen_24dp)),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The illustration is decorative, so it has no content description and screen readers
            // rely on the message text below it.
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
            // testTag comes before padding in the chain, so the tagged node's bounds include the
            // padding.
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
            // This shadows the card's 12dp shape so the button gets its own 32dp rounded corners
            // while the card keeps its own.
            val roundedCornerShape = RoundedCornerShape(buttonCornerRadius)
            val primaryButtonTextColorResId  = R.color.primary_btn_text_selector
            // colorResource resolves a selector to its default color, so the pressed and disabled
            // states of the selector do not apply here.
            val primaryButtonTextColor: Color = colorResource(id = primaryButtonTextColorResId)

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
                onClick = suspiciousTransactionsOnClick(transactionDashboardInterfaceImpl),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = colorResource(R.color.primary_button_tint_color),
                    contentColor = primaryButtonTextColor,
                ),
                shape = roundedCornerShape,
                enabled = true,
                contentPadding = PaddingValues(
                    dimensionResource(id = R.dimen.dimen_10dp)
                ),
                content = { renderAddAccountsButton(resources) }
            )
        }
    }
}

/**
 * Row of page dots centred horizontally; totalDots sets how many dots are drawn, and a count of
 * zero leaves the row empty.
 */
@Composable
fun SummaryDotsIndicator(
    totalDots: Int,
    selectedIndex: Int,
    selectedColor: Color,
    unSelectedColor: Color
) {
    LazyRow(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .testTag("ftm_summary_dots_indicator")
            .semantics {  },
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Each dot receives the selected index and the total rather than its own index.
        items(totalDots) { index ->
            dotIndicatorItem(selectedIndex, selectedColor, unSelectedColor, totalDots)
        }
    }
}

/**
 * Reading value inside a composable subscribes the caller to this state, so a later change
 * triggers recomposition.
 */
private fun MutableState<String>.unwrapStringState(): String {
    return this.value
}

private fun MutableState<String>.unwrapStringValue(): String {
    return this.value
}

private fun MutableState<Boolean>.unwrapBooleanState(): Boolean {
    return this.value
}
