/*
 * Keeps one shared semantics lambda that switches on testTagsAsResourceId, so test tags in that
 * subtree can be found as resource ids.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

internal class ShowNoSuspiciousTransactionsLearnMoreTestTag {

    companion object {
        /**
         * The opt-in is needed because testTagsAsResourceId is an experimental Compose UI API.
         */
        @OptIn(ExperimentalComposeUiApi::class)
        val instance = { semantics: SemanticsPropertyReceiver ->
            semantics.testTagsAsResourceId = true
        }
    }
}
