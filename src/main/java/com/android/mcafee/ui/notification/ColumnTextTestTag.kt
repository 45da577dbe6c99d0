@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
package com.android.mcafee.ui.notification

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

/**
 * This class enables test tags as resource ids for the column text.
 */
object ColumnTextTestTag : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // Exposes test tags as resource ids so tests outside Compose can find the column text by
        // its tag.
        receiver.testTagsAsResourceId = true
    }

}
