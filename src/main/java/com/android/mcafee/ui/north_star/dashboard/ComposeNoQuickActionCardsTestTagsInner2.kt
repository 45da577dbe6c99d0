/*
 * Semantics lambda enabling testTagsAsResourceId, letting UI Automator find the test tags in this
 * subtree by resource id.
 */
package com.android.mcafee.ui.north_star.dashboard

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

private object ComposeNoQuickActionCardsTestTagsInner2 : Function1<SemanticsPropertyReceiver, Unit> {
    @OptIn(ExperimentalComposeUiApi::class)
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        // Set on every invocation; it takes no other input.
        semantics.testTagsAsResourceId = true
    }
}
