/*
 * Exposes the failure-screen button label as one shared RowScope composable, passing its receiver
 * on to TransactionMonitoringFailureComposeLambda1.lambda1.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

public object TransactionMonitoringFailureComposeSingletons {
  internal val lambda_1: @Composable RowScope.() -> Unit =
      { TransactionMonitoringFailureComposeLambda1.lambda1(this) }
}
