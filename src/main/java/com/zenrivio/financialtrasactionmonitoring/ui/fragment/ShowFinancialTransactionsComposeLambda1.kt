/*
 * Adds vertical space between items in the financial transactions list, using the dimen_15dp
 * resource so the gap stays in step with the app's dimension values.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource

internal object ShowFinancialTransactionsComposeLambda1 {
  @Composable
  fun lambda1(): Unit = run {
    Spacer(Modifier.height(dimensionResource(com.zenrivio.financialtrasactionmonitoring.ui.R.dimen.dimen_15dp)))
  }
}
