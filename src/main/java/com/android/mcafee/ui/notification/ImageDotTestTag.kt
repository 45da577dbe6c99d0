@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
package com.android.mcafee.ui.notification

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

/***
 * ImageDotTestTag is set as test tag for images dot.
 */
object ImageDotTestTag : (SemanticsPropertyReceiver) -> Unit{
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // Exposes test tags as resource ids so tests outside Compose can find the dot image by its
        // tag.
        receiver.testTagsAsResourceId = true
    }

}
