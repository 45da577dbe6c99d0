package com.zenrivio.pdc.ui.fragment

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

/**
 * `Modifier.semantics { testTagsAsResourceId = true }` block of the region list editor fields.
 */
internal object RegionFieldSemantics : (SemanticsPropertyReceiver) -> Unit {
    /**
     * The opt-in is needed because testTagsAsResourceId is marked experimental; without it
     * compilation fails.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        // Exposes test tags as resource ids so UI tests can find these fields by id.
        semantics.testTagsAsResourceId = true
    }
}
