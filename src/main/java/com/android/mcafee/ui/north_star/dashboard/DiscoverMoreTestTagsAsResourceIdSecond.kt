/*
 * Sets the same flag as enableTestTagsAsResourceIdFirst, letting UI Automator read this node's
 * test tags as resource IDs.
 */
package com.android.mcafee.ui.north_star.dashboard

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

@OptIn(ExperimentalComposeUiApi::class)
internal fun SemanticsPropertyReceiver.enableTestTagsAsResourceIdSecond() {
    testTagsAsResourceId = true
}
