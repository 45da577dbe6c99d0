/*
 * Semantics block for an agreement control that exposes test tags as resource IDs and reports the
 * control's checked state as its state description.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import androidx.compose.runtime.MutableState
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.semantics.testTagsAsResourceId

@OptIn(ExperimentalComposeUiApi::class)
private class AgreeConditionStateSemantics(
    private val isChecked: MutableState<Boolean>,
    private val stateSubscribed: String
) :
    Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.testTagsAsResourceId = true
        // Reads isChecked on every call: true announces stateSubscribed, while false clears the
        // description to an empty string.
        semantics.stateDescription =
            if (isChecked.value) {
                stateSubscribed
            } else {
                ""
            }
    }
}
