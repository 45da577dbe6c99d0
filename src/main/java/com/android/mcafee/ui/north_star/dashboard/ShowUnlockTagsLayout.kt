/*
 * Semantics block that sets testTagsAsResourceId on the node it is applied to, so that node's test
 * tags are visible as resource ids to view-based UI tools; it behaves exactly like
 * ShowUnlockTagsExtra.
 */
package com.android.mcafee.ui.north_star.dashboard

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

internal class ShowUnlockTagsLayout private constructor() : Function1<SemanticsPropertyReceiver, Unit> {
    @OptIn(ExperimentalComposeUiApi::class)
    public override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.testTagsAsResourceId = true
    }

    public companion object {
        public val instance: ShowUnlockTagsLayout = ShowUnlockTagsLayout()

    }
}
