/*
 * Semantics block for a notification list item's content. It turns on testTagsAsResourceId so that
 * test tags in this subtree are exposed as resource ids to UI Automator tests.
 */
package com.android.mcafee.ui.notification

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

/**
 * List item content semantics
 */
private object NotificationListItemContentSemantics : (SemanticsPropertyReceiver) -> Unit {

    /**
     * @see NotificationListCompose
     */
    @OptIn(ExperimentalComposeUiApi::class)
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.testTagsAsResourceId = true
    }
}
