@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
package com.android.mcafee.ui.notification

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

/**
 * The `NoNotificationsTestTag` object is used to set the test tag for the composable elements
 * that represent the no-notifications state in the UI.
 */
object  NoNotificationsTestTag : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // Lets tests outside Compose, such as UI Automator, find these nodes by their test tag,
        // which is exposed as a resource id.
        receiver.testTagsAsResourceId = true
    }

}
