/*
 * Semantics block that sets testTagsAsResourceId to true, so test tags on that node and its
 * descendants are exposed as resource ids.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

internal object AccountDetailComposeNestedTagEnablerA : (SemanticsPropertyReceiver) -> Unit {
    /**
     * The property is experimental in Compose UI, so setting it needs this opt-in.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.testTagsAsResourceId = true
    }
}
