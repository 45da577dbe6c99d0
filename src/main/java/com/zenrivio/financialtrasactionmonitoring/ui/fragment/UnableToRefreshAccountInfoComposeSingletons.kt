/*
 * Holds the unable-to-refresh button label as one shared RowScope composable that forwards its
 * receiver to UnableToRefreshAccountInfoComposeLambda1.lambda1.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

public object UnableToRefreshAccountInfoComposeSingletons {
  internal val lambda_1: @Composable RowScope.() -> Unit =
      { UnableToRefreshAccountInfoComposeLambda1.lambda1(this) }
}
