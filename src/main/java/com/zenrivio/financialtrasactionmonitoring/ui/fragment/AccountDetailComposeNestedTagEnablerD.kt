/*
 * Semantics block setting testTagsAsResourceId to true, so the test tags below the marked node are
 * exposed as resource ids.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

internal object AccountDetailComposeNestedTagEnablerD : (SemanticsPropertyReceiver) -> Unit {
    /**
     * testTagsAsResourceId is an experimental Compose property, so the setter needs this opt-in.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.testTagsAsResourceId = true
    }
}
