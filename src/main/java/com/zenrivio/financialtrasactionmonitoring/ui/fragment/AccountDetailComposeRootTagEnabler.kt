/*
 * Semantics block that sets testTagsAsResourceId to true, so test tags in the subtree it is
 * applied to become resource ids.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

internal object AccountDetailComposeRootTagEnabler : (SemanticsPropertyReceiver) -> Unit {
    /**
     * The experimental testTagsAsResourceId property can only be set under this opt-in.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.testTagsAsResourceId = true
    }
}
