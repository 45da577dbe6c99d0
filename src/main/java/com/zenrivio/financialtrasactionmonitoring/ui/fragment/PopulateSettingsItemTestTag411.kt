/*
 * A stateless singleton lambda that marks a semantics node to publish its test tags as resource
 * IDs.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

internal object PopulateSettingsItemTestTag411 : (SemanticsPropertyReceiver) -> Unit {
    /**
     * The opt-in is needed because testTagsAsResourceId is an experimental API.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.testTagsAsResourceId = true
    }
}
