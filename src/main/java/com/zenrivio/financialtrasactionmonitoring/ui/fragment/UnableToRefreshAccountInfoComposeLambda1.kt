/*
 * Draws the btn_text_got_it button label for the unable-to-refresh account screen, styled like the
 * other button labels: centred white SemiBold Open Sans sized from dimension resources.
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

internal object UnableToRefreshAccountInfoComposeLambda1 {
  @Composable
  fun lambda1(buttonScope: RowScope): Unit = run {
    // Reading the string through resources.getString gives the same text as Context.getString,
    // which the sibling labels use.
    val string = LocalContext.current.resources.getString(com.zenrivio.financialtrasactionmonitoring.ui.R.string.btn_text_got_it)
    Text(text = string, color = Color.White, fontSize = dimensionResource(com.zenrivio.financialtrasactionmonitoring.ui.R.dimen.dashboard_textSize_16sp).value.sp, fontWeight = FontWeight.SemiBold, fontFamily = openSansFontFamily, letterSpacing = dimensionResource(com.zenrivio.financialtrasactionmonitoring.ui.R.dimen.textSize_0sp).value.sp, textAlign = TextAlign.Center)
  }
}
