/*
 * Wraps the 15dp list spacer as one shared LazyItemScope composable, so it can be passed straight
 * to a lazy list as item content.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

public object ShowFinancialTransactionsComposeSingletons {
  internal val lambda_1: @Composable LazyItemScope.() -> Unit =
      { ShowFinancialTransactionsComposeLambda1.lambda1() }
}
