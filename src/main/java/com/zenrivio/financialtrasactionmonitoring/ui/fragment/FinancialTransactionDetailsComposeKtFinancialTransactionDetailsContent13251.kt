/*
 * Stateless semantics block that makes test tags on its node visible as resource IDs to UI
 * automation tools.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

internal object FinancialTransactionDetailsComposeKtFinancialTransactionDetailsContent13251 : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        // This property is experimental, which is why the file opts in; one shared object instance
        // serves all callers.
        semantics.testTagsAsResourceId = true
    }
}
