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

/**
 * Empty-state screen shown when no financial accounts are linked. Test tags are built from
 * screenName plus a fixed suffix, so a new screenName changes every tag that UI tests look up.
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
    viewModel.sendFTMAccountsScreenAnalytics("ftm_no_accounts")
    // Outer column fills the screen. The text block stays at the top, and the weighted column
    // below takes the remaining height so the button can sit at the bottom.
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The 38dp top padding keeps the illustration off the top edge. Only the image is
        // centered, and the texts are positioned by their own padding and alignment.
        Column(
            modifier = Modifier.padding(top = dimensionResource(R.dimen.dimen_38dp)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The image is decorative, so it has no content description and screen readers skip
            // it.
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
            // testTagsAsResourceId exposes the test tag as a resource id, so tools outside Compose
            // can find this node. It only has an effect when it is set on this node or on one of
            // its ancestors.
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
            // The description uses normal weight and a lighter gray than the heading. It has no
            // textAlign, so it follows the default start alignment.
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
        // weight(1f) takes the height left over after the top block, and Arrangement.Bottom pins
        // the button to the bottom edge. Without the weight, fillMaxSize would try to take the
        // whole screen and the button would not rest at the bottom.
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
                // The button label is always white, whatever content color the button sets. The
                // letter spacing comes from a 0sp dimension.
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
