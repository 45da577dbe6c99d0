/*
 * Draws the label for a button row by reading the account_disconnected_sheet_btn_text string from
 * the current Android context and showing it as centred white SemiBold Open Sans text, with font
 * size and letter spacing taken from dimension resources.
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

internal object AccountDetailComposeLambda1 {
  @Composable
  fun lambda1(buttonScope: RowScope): Unit = run {
    val string = LocalContext.current.getString(com.zenrivio.financialtrasactionmonitoring.ui.R.string.account_disconnected_sheet_btn_text)
    // The raw number of each dimension resource is reused as sp, so a resource of 16 gives 16.sp,
    // and user font scaling then applies to it.
    Text(text = string, color = Color.White, fontSize = dimensionResource(com.zenrivio.financialtrasactionmonitoring.ui.R.dimen.dashboard_textSize_16sp).value.sp, fontWeight = FontWeight.SemiBold, fontFamily = openSansFontFamily, letterSpacing = dimensionResource(com.zenrivio.financialtrasactionmonitoring.ui.R.dimen.textSize_0sp).value.sp, textAlign = TextAlign.Center)
  }
}
