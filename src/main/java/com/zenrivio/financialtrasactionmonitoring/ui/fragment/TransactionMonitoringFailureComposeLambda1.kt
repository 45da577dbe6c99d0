/*
 * Draws the label of the failure screen's go_to_home_btn button as centred white SemiBold Open
 * Sans text, with the same dimension-based size and letter spacing as the other button labels.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.android.mcafee.theme.openSansFontFamily

internal object TransactionMonitoringFailureComposeLambda1 {
  @Composable
  fun lambda1(buttonScope: RowScope): Unit = run {
    val string = LocalContext.current.getString(com.zenrivio.financialtrasactionmonitoring.ui.R.string.go_to_home_btn)
    // Both sizes come from dimension resources whose raw values are read as sp, so
    // dashboard_textSize_16sp at 16 yields 16.sp text.
    Text(text = string, color = Color.White, fontSize = dimensionResource(com.zenrivio.financialtrasactionmonitoring.ui.R.dimen.dashboard_textSize_16sp).value.sp, fontWeight = FontWeight.SemiBold, fontFamily = openSansFontFamily, letterSpacing = dimensionResource(com.zenrivio.financialtrasactionmonitoring.ui.R.dimen.textSize_0sp).value.sp, textAlign = TextAlign.Center)
  }
}
