/*
 * Semantics block with the same single effect as ShowUnlockTagsLayout: it sets
 * testTagsAsResourceId to true so the node's test tags surface as resource ids.
 */
package com.android.mcafee.ui.north_star.dashboard

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

internal class ShowUnlockTagsRoot private constructor() : Function1<SemanticsPropertyReceiver, Unit> {
    @OptIn(ExperimentalComposeUiApi::class)
    public override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.testTagsAsResourceId = true
    }

    public companion object {
        /**
         * This is the only instance, since the constructor is private and the block carries no
         * state.
         */
        public val instance: ShowUnlockTagsRoot = ShowUnlockTagsRoot()

    }
}
