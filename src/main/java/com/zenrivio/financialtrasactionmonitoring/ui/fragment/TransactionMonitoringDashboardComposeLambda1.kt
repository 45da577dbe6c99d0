/*
 * Draws the red alert dot vector drawable as an icon tinted with red_required_indicator_color. It
 * takes a String argument to fit a String-typed content slot, but the drawing does not depend on
 * it.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import com.android.mcafee.theme.red_required_indicator_color

internal object TransactionMonitoringDashboardComposeLambda1 {
  @Composable
  fun lambda1(it: String): Unit = run {
    Icon(imageVector = ImageVector.vectorResource(id = com.zenrivio.financialtrasactionmonitoring.ui.R.drawable.ic_red_alert_dot), contentDescription = "", tint = red_required_indicator_color)
  }
}
