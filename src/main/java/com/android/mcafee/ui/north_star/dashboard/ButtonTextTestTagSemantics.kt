package com.android.mcafee.ui.north_star.dashboard

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

/**
 * Helper for Testing: sets the inner text test tags as Resource by default
 */
internal object ButtonTextTestTagSemantics : (SemanticsPropertyReceiver) -> Unit {
    /**
     * Opt-in is needed because testTagsAsResourceId is an experimental Compose UI API.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        // Lets UI tests that look up views by resource id find the inner text nodes by their test
        // tags.
        semantics.testTagsAsResourceId = true
    }
}
