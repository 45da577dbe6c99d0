/*
 * Singleton semantics lambda that sets testTagsAsResourceId, so UI Automator can match the
 * subtree's test tags as resource IDs.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

object TestTagSemantics1215213 : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        // Depends on the ExperimentalComposeUiApi opt-in declared for this file.
        semantics.testTagsAsResourceId = true
    }
}
