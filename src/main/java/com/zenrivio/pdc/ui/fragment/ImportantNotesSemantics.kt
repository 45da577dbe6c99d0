/*
 * Semantics block that makes test tags readable as resource ids in the important notes section.
 */
package com.zenrivio.pdc.ui.fragment

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

/**
 * `Modifier.semantics { testTagsAsResourceId = true }` block of the important notes section.
 */
internal object ImportantNotesSemantics : (SemanticsPropertyReceiver) -> Unit {
    /**
     * Opt-in is required because this semantics property is experimental.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.testTagsAsResourceId = true
    }
}
