/*
 * Turns on testTagsAsResourceId for the semantics node it is applied to. Compose test tags then
 * show up as resource IDs to UI Automator tools.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
package com.android.mcafee.ui.north_star.dashboard

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

object ActivationButtonTestTagSemantics : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        // This setting is experimental Compose API, which is why the file opts in.
        semantics.testTagsAsResourceId = true
    }
}
