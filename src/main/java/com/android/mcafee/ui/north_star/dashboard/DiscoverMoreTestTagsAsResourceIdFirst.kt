/*
 * Turns on test tags as resource IDs for a semantics node, so UI Automator sees them.
 */
package com.android.mcafee.ui.north_star.dashboard

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

@OptIn(ExperimentalComposeUiApi::class)
internal fun SemanticsPropertyReceiver.enableTestTagsAsResourceIdFirst() {
    testTagsAsResourceId = true
}
