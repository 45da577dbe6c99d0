package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

// Exposes test tags as resource ids so UI tests can find the label.
object AggregateLoansLabelSemantics : Function1<SemanticsPropertyReceiver, Unit> {
    /**
     * Opt-in is required because testTagsAsResourceId is an experimental Compose API.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // Applies to this node and its descendants.
        receiver.testTagsAsResourceId = true
    }
}
