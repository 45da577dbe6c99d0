/*
 * Holds two shared composables for the all-accounts list: a 10dp spacer that runs as lazy item
 * content and an overflow-menu icon.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

public object TransactionMonitoringAllAccountsListComposeSingletons {
  internal val lambda_1: @Composable LazyItemScope.() -> Unit =
      { TransactionMonitoringAllAccountsListComposeLambda1.lambda1() }

  /**
   * This value has no receiver, unlike lambda_1, so it fits a plain composable slot such as a
   * button's icon content.
   */
  internal val lambda_2: @Composable () -> Unit =
      { TransactionMonitoringAllAccountsListComposeLambda2.lambda1() }
}
