/*
 * Semantics block that turns on testTagsAsResourceId, so test tags below it are exposed as
 * resource ids to UI Automator.
 */
package com.android.mcafee.ui.north_star.dashboard

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

private object ComposeNoQuickActionCardsTestTagsInner1 : Function1<SemanticsPropertyReceiver, Unit> {
    /**
     * The opt-in is needed because testTagsAsResourceId is experimental.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.testTagsAsResourceId = true
    }
}
