/*
 * Semantics lambda that sets testTagsAsResourceId, so UI Automator can read the test tags in this
 * subtree as resource ids.
 */
package com.android.mcafee.ui.north_star.dashboard

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

private object GetStartedTestTagsInner : Function1<SemanticsPropertyReceiver, Unit> {
    /**
     * The opt-in covers the experimental testTagsAsResourceId property.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.testTagsAsResourceId = true
    }
}
