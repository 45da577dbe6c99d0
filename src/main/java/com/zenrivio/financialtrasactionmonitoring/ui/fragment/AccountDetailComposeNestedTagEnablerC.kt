/*
 * Marks a semantics node so that its test tags, and those of its descendants, are reported as
 * resource ids.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

internal object AccountDetailComposeNestedTagEnablerC : (SemanticsPropertyReceiver) -> Unit {
    /**
     * Without this opt-in the experimental testTagsAsResourceId setter does not compile.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.testTagsAsResourceId = true
    }
}
