/*
 * Semantics block that turns on testTagsAsResourceId, so Compose test tags are exposed as resource
 * IDs to UI automation tooling.
 */
package com.android.mcafee.ui.north_star.dashboard

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

@Suppress("FunctionName")
internal object RenderFeatureCardSemantics {
    @OptIn(ExperimentalComposeUiApi::class)
    operator fun invoke(it: SemanticsPropertyReceiver) {
        it.testTagsAsResourceId = true
    }
}
