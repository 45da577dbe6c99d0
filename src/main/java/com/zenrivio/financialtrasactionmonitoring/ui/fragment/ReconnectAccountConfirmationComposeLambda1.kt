/*
 * Draws the reconnect-confirmation button label, the same account_disconnected_sheet_btn_text
 * string in centred white SemiBold Open Sans. Unlike the plain label, it carries a test tag so UI
 * tests can find the text.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.android.mcafee.theme.openSansFontFamily

internal object ReconnectAccountConfirmationComposeLambda1 {
  /**
   * The opt-in is required because testTagsAsResourceId is an experimental Compose UI API, and the
   * compiler flags its use without this annotation.
   */
  @OptIn(ExperimentalComposeUiApi::class)
  @Composable
  fun lambda1(buttonScope: RowScope): Unit = run {
    val string = LocalContext.current.getString(com.zenrivio.financialtrasactionmonitoring.ui.R.string.account_disconnected_sheet_btn_text)
    // Setting testTagsAsResourceId to true makes "remove_account_primary_button_text" visible as a
    // resource id to view-based UI automation, not only to Compose test finders; renaming the tag
    // breaks tests that look it up.
    Text(text = string, modifier = Modifier.testTag("remove_account_primary_button_text").semantics {
      testTagsAsResourceId = true
    }, color = Color.White, fontSize = dimensionResource(com.zenrivio.financialtrasactionmonitoring.ui.R.dimen.dashboard_textSize_16sp).value.sp, fontWeight = FontWeight.SemiBold, fontFamily = openSansFontFamily, letterSpacing = dimensionResource(com.zenrivio.financialtrasactionmonitoring.ui.R.dimen.textSize_0sp).value.sp, textAlign = TextAlign.Center)
  }
}
