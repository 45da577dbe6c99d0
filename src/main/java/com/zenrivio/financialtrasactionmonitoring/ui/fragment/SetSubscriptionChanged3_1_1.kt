/*
 * Stateless semantics block that sets testTagsAsResourceId to true, so this node's Compose test
 * tags appear as Android resource ids to UI automation.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

internal object SetSubscriptionChanged3_1_1 : (SemanticsPropertyReceiver) -> Unit {
    /**
     * Opt-in is needed because testTagsAsResourceId is an experimental Compose UI API.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.testTagsAsResourceId = true
    }
}
