/*
 * Turns on testTagsAsResourceId for the semantics it is applied to. Test tags in that subtree then
 * show up as resource ids to UI automation tools.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

internal object RenderBankAccountListItemsSemantics : (SemanticsPropertyReceiver) -> Unit {
    @OptIn(ExperimentalComposeUiApi::class)
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // Setting this property needs the experimental Compose UI opt-in.
        receiver.testTagsAsResourceId = true
    }
}
