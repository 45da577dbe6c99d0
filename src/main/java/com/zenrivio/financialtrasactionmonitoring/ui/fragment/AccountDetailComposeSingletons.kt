/*
 * Holds the account-detail button label as one shared RowScope composable value that passes its
 * receiver on to AccountDetailComposeLambda1.lambda1.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

public object AccountDetailComposeSingletons {
  internal val lambda_1: @Composable RowScope.() -> Unit =
      { AccountDetailComposeLambda1.lambda1(this) }
}
