/*
 * A semantics block that sets testTagsAsResourceId to true, so testTag values on the title and
 * description Text nodes it is applied to are exposed as resource ids for UI Automator.
 */
package com.android.mcafee.activation.subscription

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

object ComposeTitleAndDescTestTag : (SemanticsPropertyReceiver) -> Unit {
    @OptIn(ExperimentalComposeUiApi::class)
    override fun invoke(receiver: SemanticsPropertyReceiver) {
            receiver.testTagsAsResourceId = true
    }
}
