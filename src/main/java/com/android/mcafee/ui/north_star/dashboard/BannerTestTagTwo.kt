/*
 * Marks its semantics subtree with testTagsAsResourceId, exposing Compose test tags there as
 * resource ids to UI automation frameworks.
 */
package com.android.mcafee.ui.north_star.dashboard

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

@OptIn(ExperimentalComposeUiApi::class)
internal class BannerTestTagTwo private constructor() : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.testTagsAsResourceId = true
    }
    companion object {
        /**
         * With a private constructor, callers reuse this single shared instance.
         */
        val instance = BannerTestTagTwo()
    }
}
