/*
 * Semantics block for the notification list itself. It enables testTagsAsResourceId so that test
 * tags in the list subtree are readable as resource ids by UI Automator.
 */
package com.android.mcafee.ui.notification

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

/**
 * List semantics
 */
private object NotificationListSemantics : (SemanticsPropertyReceiver) -> Unit {

    /**
     * @see NotificationListCompose
     */
    @OptIn(ExperimentalComposeUiApi::class)
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.testTagsAsResourceId = true
    }
}
