package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import android.content.res.Resources
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.android.mcafee.theme.ns_gray_900_color
import com.android.mcafee.theme.ns_primary_color
import com.android.mcafee.theme.poppinsFontFamily
import com.zenrivio.financialtrasactionmonitoring.ui.R
import com.zenrivio.financialtrasactionmonitoring.ui.viewModel.TransactionMonitoringDashboardViewModel

/**
 * Draws a section header with a "See all" link; accountSummaryInfoClick and
 * transactionDashboardInterfaceImpl are taken but not invoked here.
 */
@Composable
fun RenderSummaryHeader(resources: Resources, header: String, screenName: String, viewModel: TransactionMonitoringDashboardViewModel, transactionDashboardInterfaceImpl: TransactionDashboardInterfaceImpl, accountSummaryInfoClick: () -> Unit, flowType: MutableState<String>) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(
                start = dimensionResource(id = R.dimen.dimen_25dp),
                top = dimensionResource(id = R.dimen.dimen_25dp),
                end = dimensionResource(id = R.dimen.dimen_20dp)
            )
    ) {
        // Longer headers use a slightly smaller font
        val textSize = if (header.length < 30) dimensionResource(id = R.dimen.dashboard_textSize_16sp).value.sp else dimensionResource(id = R.dimen.dashboard_textSize_15sp).value.sp
        // The header is pinned top-start and the link top-end in the same Box, so a long header
        // can run under the link rather than wrapping before it.
        Text(
            text = header, modifier = Modifier
                .align(alignment = Alignment.TopStart)
                .testTag(screenName + "_item_header")
                .semantics {
                    // Marks the title as a heading so accessibility services can navigate between
                    // dashboard sections.
                    heading()
                },
            color = ns_gray_900_color, fontSize = textSize,
            fontWeight = FontWeight.SemiBold, fontFamily = poppinsFontFamily
        )

        Text(
            text = resources.getString(R.string.see_all),
            modifier = Modifier
                .align(alignment = Alignment.TopEnd)
                .padding(end = dimensionResource(id = R.dimen.dimen_5dp))
                .clickable {
                    // The branch is chosen by comparing the visible header text to the localized
                    // string, so it depends on the caller passing exactly that resource text; any
                    // other header, including an empty one, falls to the "accounts" branch.
                    if (header == resources.getString(R.string.latest_suspicious_transactions)) {
                        flowType.value = "transactions"
                        // The state is written before the analytics call so the event reports the
                        // flow just selected, and the write also triggers recomposition in
                        // whatever observes flowType.
                        viewModel.sendFTMFactorSeeAllClickActionAnalytics(flowType.value)
                    } else {
                        flowType.value = "accounts"
                        viewModel.sendFTMFactorSeeAllClickActionAnalytics(flowType.value)
                    }
                }
                .testTag(screenName + "_see_all")
                .semantics {
                    heading()
                },
            color = ns_primary_color, fontSize = dimensionResource(id = R.dimen.dashboard_textSize_14sp).value.sp,
            fontWeight = FontWeight.SemiBold, fontFamily = poppinsFontFamily
        )
    }
}
