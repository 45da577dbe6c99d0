/*
 * Exposes the red alert dot as one shared composable that takes a String and forwards it to
 * TransactionMonitoringDashboardComposeLambda1.lambda1.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import androidx.compose.runtime.Composable

public object TransactionMonitoringDashboardComposeSingletons {
  internal val lambda_1: @Composable (String) -> Unit =
      { TransactionMonitoringDashboardComposeLambda1.lambda1(it) }
}
