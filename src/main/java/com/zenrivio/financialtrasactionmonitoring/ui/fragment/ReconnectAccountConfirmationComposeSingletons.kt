/*
 * Exposes the reconnect-confirmation button label as one shared RowScope composable that hands its
 * receiver to ReconnectAccountConfirmationComposeLambda1.lambda1.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

public object ReconnectAccountConfirmationComposeSingletons {
  internal val lambda_1: @Composable RowScope.() -> Unit =
      { ReconnectAccountConfirmationComposeLambda1.lambda1(this) }
}
