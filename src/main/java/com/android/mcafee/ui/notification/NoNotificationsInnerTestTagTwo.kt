@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
package com.android.mcafee.ui.notification

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

/***
 * it is used to set the testtag for composable elements that represent the second child in the no-notifications state in the UI.
 */
object  NoNotificationsInnerTestTagTwo : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // Exposes test tags as resource ids so tests outside Compose can find this second child
        // node by its tag.
        receiver.testTagsAsResourceId = true
    }

}
