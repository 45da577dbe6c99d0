/*
 * Semantics block for the bottom action area that sets testTagsAsResourceId and nothing else, so
 * UI tests can look its test tags up as resource IDs.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

@OptIn(ExperimentalComposeUiApi::class)
private class BottomActionTestTagSemantics : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.testTagsAsResourceId = true
    }

    companion object {
        /**
         * Stateless, so one reusable instance suffices.
         */
        val instance = BottomActionTestTagSemantics()
    }
}
