/*
 * Draws the upgrade call-to-action label as white, semibold text in a fixed font family. It is
 * reached through one shared instance, so callers can enter its RowScope extension with `with`.
 */
package com.android.mcafee.ui.north_star.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.android.mcafee.theme.poppinsFontFamily
import com.android.mcafee.ui.framework.R

internal class ComposableSingletonsSettingsScreenComposeKt1 {
  @Composable
  fun RowScope.drawUpgradeCtaText() {
    Text(
      stringResource(R.string.upgrade_cta),
      color = Color.White,
      fontSize = 12.nonScaledSp,
      fontWeight = FontWeight.SemiBold,
      fontFamily = poppinsFontFamily,
    )
  }

  companion object {
    /**
     * Created once when the class initializes; lambda_1 reuses it on every composition instead of
     * creating a new holder.
     */
    val instance = ComposableSingletonsSettingsScreenComposeKt1()
  }
}
