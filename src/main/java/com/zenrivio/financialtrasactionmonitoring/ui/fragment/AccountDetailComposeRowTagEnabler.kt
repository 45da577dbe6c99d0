/*
 * Semantics block that sets testTagsAsResourceId to true, so the label's account_name test tag in
 * the row is exposed as a resource id.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

internal object AccountDetailComposeRowTagEnabler : (SemanticsPropertyReceiver) -> Unit {
    /**
     * This opt-in is needed because testTagsAsResourceId is an experimental Compose property.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.testTagsAsResourceId = true
    }
}
