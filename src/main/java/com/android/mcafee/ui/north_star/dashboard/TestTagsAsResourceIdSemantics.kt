/*
 * Semantics block enabling testTagsAsResourceId so test tags are exposed as resource ids to UI
 * automation; the file-wide opt-in is required because that property is experimental.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
package com.android.mcafee.ui.north_star.dashboard

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

object TestTagsAsResourceIdSemantics : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.testTagsAsResourceId = true
    }
}
