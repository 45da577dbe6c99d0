package com.android.mcafee.ui.north_star.dashboard

import android.app.Activity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavController

/**
 * The dashboard's sections, one below the other in a scrolling column: the quick-action cards, the
 * security centre (protect-devices banner and protection cards) and the protect-more section
 * (unlock-all banner and the cards to unlock).
 */
@Composable
fun DashboardScreen(
    viewModel: NorthStarDashboardViewModel,
    baseActivity: Activity,
    navController: NavController,
    windowSizeClass: WindowWidthSizeClass?
) {
    Column(modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState())) {
        FeatureCompose(viewModel, baseActivity, navController)
        SecurityCentreCompose(viewModel, baseActivity, navController, windowSizeClass)
        ProtectMoreCompose(viewModel, baseActivity, navController, windowSizeClass)
    }
}
