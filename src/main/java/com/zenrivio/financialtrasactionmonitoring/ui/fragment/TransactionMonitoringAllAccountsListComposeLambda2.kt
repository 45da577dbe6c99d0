/*
 * Draws the Material MoreVert icon from the default icon set, the three-dot glyph used for an
 * overflow or options menu on an account row.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.runtime.Composable

internal object TransactionMonitoringAllAccountsListComposeLambda2 {
  @Composable
  fun lambda1(): Unit = run {
    Icon(imageVector = Icons.Default.MoreVert, contentDescription = "")
  }
}
