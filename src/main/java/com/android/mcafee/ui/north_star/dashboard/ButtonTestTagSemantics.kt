package com.android.mcafee.ui.north_star.dashboard

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

/**
 * Helper for Testing: sets the test tags as Resource by default
 */
internal object ButtonTestTagSemantics : (SemanticsPropertyReceiver) -> Unit {
    /**
     * Opt-in is needed because testTagsAsResourceId is an experimental Compose UI API.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        // Exposes test tags as resource ids so UI tests that look up views by id can find these
        // nodes.
        semantics.testTagsAsResourceId = true
    }
}
