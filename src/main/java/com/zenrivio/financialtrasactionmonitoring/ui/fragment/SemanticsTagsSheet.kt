package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

// Exposes test tags as resource ids so UI automation can find them
internal class SemanticsTagsSheet : (SemanticsPropertyReceiver) -> Unit {
    /**
     * One shared instance, so every modifier that uses it passes the same lambda object.
     */
    companion object {
        val semanticsInstance = SemanticsTagsSheet()
    }

    /**
     * Opt-in is required because testTagsAsResourceId is an experimental Compose API.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.testTagsAsResourceId = true
    }
}
