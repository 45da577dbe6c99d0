/*
 * Stateless semantics block that turns on exposing Compose test tags as Android resource IDs
 * wherever it is applied.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

@OptIn(ExperimentalComposeUiApi::class)
private data object AccountSummaryItemsCountTestTagSetter : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        // With this set, UI Automator tests can locate nodes in this subtree by test tag.
        semantics.testTagsAsResourceId = true
    }
}
