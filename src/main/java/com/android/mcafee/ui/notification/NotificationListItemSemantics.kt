/*
 * Semantics block for a notification list item. It sets testTagsAsResourceId so that test tags on
 * the item and its descendants show up as resource ids for UI Automator.
 */
package com.android.mcafee.ui.notification

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

/**
 * List item semantics
 */
private object NotificationListItemSemantics : (SemanticsPropertyReceiver) -> Unit {

    /**
     * @see NotificationListCompose
     */
    @OptIn(ExperimentalComposeUiApi::class)
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.testTagsAsResourceId = true
    }
}
