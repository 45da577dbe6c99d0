package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import android.content.res.Resources
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.android.mcafee.theme.ns_primary_color
import com.android.mcafee.theme.openSansFontFamily
import com.zenrivio.financialtrasactionmonitoring.ui.R
import com.zenrivio.financialtrasactionmonitoring.ui.viewModel.FinancialMonitoringOverLimitSetOverLimitViewModel

// Save button and reset button of the over-limit setup screen.
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun ShowButton(
    resources: Resources,
    saveAccountLimit: () -> Unit,
    screenName: String,
    viewModel: FinancialMonitoringOverLimitSetOverLimitViewModel,
    financialMonitoringThresholdInterfaceImpl: FinancialMonitoringThresholdInterfaceImpl,
    isFtmOnBoardingFlow: Boolean
) {
    // Test tags are built as screenName plus a fixed suffix, and testTagsAsResourceId exposes them
    // as resource ids. Renaming a suffix or passing a different screenName changes the id that
    // tests look up.
    Column {
        // The update flag is set before saveAccountLimit runs, so the save path can already read
        // it as true when it checks the view model.
        Button(
            onClick = {
                viewModel.setUpdateFlag(true)
                saveAccountLimit()
            },
            modifier = Modifier
                .fillMaxWidth()
                .defaultMinSize(
                    minWidth = ButtonDefaults.MinWidth,
                    minHeight = dimensionResource(R.dimen.dashboard_padding_dp_24dp)
                )
                .testTag(screenName + "_save_button")
                .semantics { testTagsAsResourceId = true },
            enabled = viewModel.enableSaveButton(),
            shape = RoundedCornerShape(dimensionResource(R.dimen.dashboard_padding_dp_32dp)),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = colorResource(R.color.primary_button_tint_color),
                contentColor = colorResource(R.color.primary_btn_text_selector)
            ),
            contentPadding = PaddingValues(dimensionResource(R.dimen.dimen_10dp))
        ) {
            // The label depends only on isFtmOnBoardingFlow: the onboarding flow shows the save
            // string, and any other entry shows the update string.
            Text(
                text = if (isFtmOnBoardingFlow) resources.getString(R.string.ftm_overlimit_save) else resources.getString(R.string.ftm_overlimit_update),
                color = Color.White,
                fontSize = dimensionResource(R.dimen.dashboard_textSize_16sp).value.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = openSansFontFamily,
                textAlign = TextAlign.Center
            )
        }
        // Reset calls the threshold interface first, then raises all four reset flags (large
        // deposit, large purchase, bill changed, subscription changed), so every limit category is
        // marked for reset in one tap.
        TextButton(
            onClick = {
                financialMonitoringThresholdInterfaceImpl.resetClick()
                viewModel.setLargeDepositResetFlag(true)
                viewModel.setLargePurchaseResetFlag(true)
                viewModel.setBillChangedResetFlag(true)
                viewModel.setSubscriptionChangedResetFlag(true)
            },
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(top = dimensionResource(R.dimen.dimen_12dp))
                .testTag(screenName + "_reset_btn")
                .semantics { testTagsAsResourceId = true }
        ) {
            // The font size is read from a dimension resource and its raw value is reused as sp,
            // so a 16 in the resource gives 16.sp text. The letter spacing is built the same way.
            Text(
                text = resources.getString(R.string.ftm_overlimit_reset),
                color = ns_primary_color,
                fontSize = dimensionResource(R.dimen.dashboard_textSize_16sp).value.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = openSansFontFamily,
                letterSpacing = dimensionResource(R.dimen.textSize_0sp).value.sp,
                textAlign = TextAlign.Center
            )
        }
    }
}
