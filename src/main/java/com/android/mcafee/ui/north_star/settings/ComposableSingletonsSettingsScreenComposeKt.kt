/*
 * Holds a composable lambda that fills the button's row by calling the text-drawing extension on
 * the shared companion instance.
 */
package com.android.mcafee.ui.north_star.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

internal object ComposableSingletonsSettingsScreenComposeKt {
  // Content of the upgrade outlined button
  internal var lambda_1: @Composable RowScope.() -> Unit = {
    with(ComposableSingletonsSettingsScreenComposeKt1.instance) {
      drawUpgradeCtaText()
    }
  }
}
