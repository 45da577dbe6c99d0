/*
 * An object implementing (SemanticsPropertyReceiver) -> Unit. When Compose runs it for a node, it
 * makes that node's test tags visible to UI tests as resource ids.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

internal object PopulateTransactionItems4_2_2 : (SemanticsPropertyReceiver) -> Unit {
    @OptIn(ExperimentalComposeUiApi::class)
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.testTagsAsResourceId = true
    }
}
