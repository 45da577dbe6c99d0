package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import android.annotation.SuppressLint
import android.content.res.Resources
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.zenrivio.financialtrasactionmonitoring.ui.R
import com.zenrivio.financialtrasactionmonitoring.ui.viewModel.FinancialMonitoringOverLimitSetOverLimitViewModel

/**
 * Composable screen for setting the over-limit threshold, scrollable so long content stays
 * reachable on small screens.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun FinancialMonitoringOverLimitCompose(
    resources: Resources,
    viewModel: FinancialMonitoringOverLimitSetOverLimitViewModel,
    saveAccountLimit: () -> Unit,
    financialMonitoringThresholdInterfaceImpl: FinancialMonitoringThresholdInterfaceImpl,
    isFtmOnBoardingFlow: Boolean,
    goBack: () -> Unit,
) {

    // Defaults describe the limit-settings entry point: the notification-limit title with a back
    // arrow. The onboarding branch below overrides both before the Scaffold reads them.
    var title: String = resources.getString(R.string.ftm_notification_limit)
    var shouldShowNavigationIcon = true
    if (isFtmOnBoardingFlow) {
        // The onboarding flow shows the feature title and no back navigation
        shouldShowNavigationIcon = false
        title = resources.getString(R.string.financial_monitoring_toolbar_title)
    }

    // The toolbar's back action calls goBack even when the icon is hidden, so onboarding depends
    // on shouldShowNavigationIcon being false to keep it unreachable.
    Scaffold(topBar = {
        ToolBarCompose(
            title = title,
            resources = resources,
            goBack = { goBack() },
            shouldShowNavigationIcon = shouldShowNavigationIcon
        )
    }, content = { contentPadding ->
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The content lambda's contentPadding is never applied, so the Column is not inset by
            // the top bar's height; the lint suppression on this function covers exactly that.
            ShowOverLimitSetUpScreen(
                resources,
                viewModel,
                saveAccountLimit,
                "ftm_overlimit",
                financialMonitoringThresholdInterfaceImpl,
                isFtmOnBoardingFlow
            )
        }
    })
}
