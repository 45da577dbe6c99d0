/*
 * Turns on testTagsAsResourceId, so test tags in the modified node's subtree are exposed to UI
 * Automator as resource IDs.
 */
@file:OptIn(ExperimentalComposeUiApi::class)

package com.android.mcafee.ui.north_star.dashboard

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

val BannerActionTestTagSemantics: SemanticsPropertyReceiver.() -> Unit =  {
    testTagsAsResourceId = true
}
