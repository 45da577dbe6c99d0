package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import android.content.res.Resources
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.android.mcafee.theme.ns_gray_800_color
import com.android.mcafee.theme.openSansFontFamily
import com.zenrivio.financialtrasactionmonitoring.ui.R
import com.zenrivio.financialtrasactionmonitoring.ui.viewModel.TransactionMonitoringDashboardViewModel

/**
 * Shown in a dashboard tab when its accounts or transactions call failed: the failure
 * illustration above the given message.
 */
@Composable
fun ShowApiFailureMessage(
    resources: Resources,
    message: String,
    transactionDashboardInterfaceImpl: TransactionDashboardInterfaceImpl,
    viewModel: TransactionMonitoringDashboardViewModel
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = dimensionResource(id = R.dimen.dimen_25dp))
            .testTag("ftm_api_failure"),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(id = R.drawable.illo0011_2),
            contentDescription = null,
            modifier = Modifier
                .padding(top = dimensionResource(id = R.dimen.dimen_42dp))
                .height(dimensionResource(id = R.dimen.common_dp_164dp))
                .width(dimensionResource(id = R.dimen.common_dp_164dp))
        )
        Text(
            text = message,
            modifier = Modifier
                .padding(top = dimensionResource(id = R.dimen.dimen_20dp))
                .testTag("ftm_api_failure_text"),
            color = ns_gray_800_color,
            fontSize = dimensionResource(id = R.dimen.dashboard_textSize_16sp).value.sp,
            fontFamily = openSansFontFamily,
            textAlign = TextAlign.Center
        )
    }
}
