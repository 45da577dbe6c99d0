/*
 * Turns on testTagsAsResourceId for a semantics node, making the test tags beneath it visible to
 * UI Automator as resource ids.
 */
package com.android.mcafee.ui.north_star.dashboard

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

private object GetStartedTestTagsOuter : Function1<SemanticsPropertyReceiver, Unit> {
    /**
     * The opt-in is needed because the property is experimental.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.testTagsAsResourceId = true
    }
}
