package com.android.mcafee.ui.north_star.dashboard

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Width of the screen in dp, from the current configuration; the dashboard cards size themselves
 * from it.
 */
@Composable
fun getWidth(): Dp = LocalConfiguration.current.screenWidthDp.dp
