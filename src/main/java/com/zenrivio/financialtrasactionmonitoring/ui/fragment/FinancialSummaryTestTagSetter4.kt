/*
 * Stateless function object that switches on resource-ID exposure of test tags in Compose
 * semantics.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

@OptIn(ExperimentalComposeUiApi::class)
private data object FinancialSummaryTestTagSetter4 : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        // Once set, UI Automator can resolve this subtree's test tags as resource IDs.
        semantics.testTagsAsResourceId = true
    }
}
