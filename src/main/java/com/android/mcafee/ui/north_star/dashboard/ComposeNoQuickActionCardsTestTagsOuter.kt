/*
 * Semantics block setting testTagsAsResourceId to true, exposing test tags within its subtree to
 * UI Automator as resource ids.
 */
package com.android.mcafee.ui.north_star.dashboard

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

private object ComposeNoQuickActionCardsTestTagsOuter : Function1<SemanticsPropertyReceiver, Unit> {
    /**
     * The experimental opt-in is required to write this property.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.testTagsAsResourceId = true
    }
}
