/*
 * A semantics block, used through Modifier.semantics, that sets testTagsAsResourceId to true so
 * test tags on that subtree are exposed as resource ids; the API needs an experimental opt-in.
 */
package com.android.mcafee.activation.subscription

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

object SubscriptionComposeItemTestTag : (SemanticsPropertyReceiver) -> Unit {
    @OptIn(ExperimentalComposeUiApi::class)
    override fun invoke(receiver: SemanticsPropertyReceiver) {
            receiver.testTagsAsResourceId = true
    }
}
