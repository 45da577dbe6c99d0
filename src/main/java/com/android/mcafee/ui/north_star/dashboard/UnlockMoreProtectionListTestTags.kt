/*
 * Semantics block that sets testTagsAsResourceId to true, so test tags under the node are exposed
 * as resource ids. Opts into the experimental API this needs.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
package com.android.mcafee.ui.north_star.dashboard

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

internal object UnlockMoreProtectionListTestTags : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semanticsPropertyReceiver: SemanticsPropertyReceiver) {
        semanticsPropertyReceiver.testTagsAsResourceId = true
    }
}
