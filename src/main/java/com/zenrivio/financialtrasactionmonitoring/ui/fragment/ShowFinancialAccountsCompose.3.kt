package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import android.content.res.Resources
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.android.mcafee.theme.ns_gray_800_color
import com.android.mcafee.theme.ns_primary_color
import com.android.mcafee.theme.poppinsFontFamily
import com.zenrivio.financialtrasactionmonitoring.data.Accounts
import com.zenrivio.financialtrasactionmonitoring.ui.R

// Renders the header row of a financial accounts list, with its title and its "see all" action.
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun RenderItemHeader(
    resources: Resources,
    header: String,
    screenName: String,
    transactionDashboardInterfaceImpl: TransactionDashboardInterfaceImpl,
    accountsList: List<Accounts>
) {
    // Both texts sit in one Box, so the title (TopStart) and "see all" (TopEnd) overlap
    // horizontally if the header is long; nothing wraps or truncates the title to leave room.
    Box(
        modifier = Modifier.fillMaxSize().padding(top = dimensionResource(R.dimen.dimen_20dp)),
        contentAlignment = Alignment.TopStart
    ) {
        // Test tags are prefixed with screenName, so each screen reusing this header gets distinct
        // IDs; testTagsAsResourceId exposes them as resource IDs to UI automation.
        Text(
            text = header,
            modifier = Modifier.align(Alignment.TopStart).testTag("${screenName}_item_header")
                .semantics(mergeDescendants = false) { testTagsAsResourceId = true },
            color = ns_gray_800_color,
            fontSize = dimensionResource(R.dimen.dashboard_textSize_18sp).value.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = poppinsFontFamily
        )
        // The click passes the header and the full accountsList unchanged, so seeAllClick receives
        // every account, not just those shown in the row.
        Text(
            text = resources.getString(R.string.see_all),
            modifier = Modifier.align(Alignment.TopEnd)
                .padding(end = dimensionResource(R.dimen.dimen_5dp))
                .clickable { transactionDashboardInterfaceImpl.seeAllClick(header, accountsList) }
                .testTag("${screenName}_see_all")
                .semantics(mergeDescendants = false) { testTagsAsResourceId = true } ,
            color = ns_primary_color,
            fontSize = dimensionResource(R.dimen.dashboard_textSize_14sp).value.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = poppinsFontFamily
        )
    }
}
