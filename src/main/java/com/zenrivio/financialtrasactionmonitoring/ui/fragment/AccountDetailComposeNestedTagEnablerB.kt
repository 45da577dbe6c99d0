/*
 * Semantics block that turns on testTagsAsResourceId, so test tags in the subtree it marks become
 * visible as resource ids.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

internal object AccountDetailComposeNestedTagEnablerB : (SemanticsPropertyReceiver) -> Unit {
    /**
     * Opt-in is required because testTagsAsResourceId is still an experimental Compose property.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.testTagsAsResourceId = true
    }
}
