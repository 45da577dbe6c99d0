@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
package com.android.mcafee.ui.notification

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

/**
 *  Used to set the test tag for composable elements
 *  that represent a child in the no-notifications state in the UI.
 */
object  NoNotificationsInnerTestTag : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // Exposes test tags as resource ids so tests outside Compose can find this child node by
        // its tag.
        receiver.testTagsAsResourceId = true
    }

}
