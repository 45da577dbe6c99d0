/*
 * Semantics block, shared through one instance, that turns on testTagsAsResourceId so the test
 * tags on this node are exposed as resource ids to tools outside Compose.
 */
package com.android.mcafee.ui.north_star.dashboard

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

internal class ShowUnlockTagsExtra private constructor() : Function1<SemanticsPropertyReceiver, Unit> {
    @OptIn(ExperimentalComposeUiApi::class)
    public override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.testTagsAsResourceId = true
    }

    public companion object {
        /**
         * The block holds no state, so this single instance can be reused for every node.
         */
        public val instance: ShowUnlockTagsExtra = ShowUnlockTagsExtra()

    }
}
