/*
 * Semantics block that turns on testTagsAsResourceId, so test tags set in this subtree show up as
 * Android resource IDs to UI automation tools.
 */
package com.android.mcafee.ui.north_star.dashboard

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

object DiscoverMoreLayoutTestTags : (SemanticsPropertyReceiver) -> Unit {
    /**
     * Opt-in is needed because testTagsAsResourceId is marked experimental.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.testTagsAsResourceId = true
    }
}
