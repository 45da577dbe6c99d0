/*
 * Enables testTagsAsResourceId through the semantics receiver, so this row's test tags and those
 * of its children appear as resource IDs.
 */
package com.android.mcafee.activation.subscription

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

@OptIn(ExperimentalComposeUiApi::class)
internal object ComposeItemRow2_3 : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.testTagsAsResourceId = true
    }
}
