/*
 * Applies testTagsAsResourceId to a semantics node so UI Automator can match this subtree's test
 * tags as resource ids.
 */
package com.android.mcafee.ui.north_star.dashboard

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

private object ComposeNoQuickActionCardsTestTagsInner3 : Function1<SemanticsPropertyReceiver, Unit> {
    /**
     * testTagsAsResourceId is experimental, hence the opt-in.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.testTagsAsResourceId = true
    }
}
