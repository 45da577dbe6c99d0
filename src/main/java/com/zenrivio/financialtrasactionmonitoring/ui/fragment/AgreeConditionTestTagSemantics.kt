/*
 * Semantics block whose only effect is turning on testTagsAsResourceId, so the agreement node's
 * test tags appear as resource IDs to UI automation tools.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

@OptIn(ExperimentalComposeUiApi::class)
private class AgreeConditionTestTagSemantics : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.testTagsAsResourceId = true
    }

    companion object {
        /**
         * The block holds no state, so this single instance is shared by every caller.
         */
        val instance = AgreeConditionTestTagSemantics()
    }
}
