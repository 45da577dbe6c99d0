/*
 * Function object that, when run as a semantics block, lets UI tests find tagged composables by
 * resource ID.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

private object AlertsUiTestTags : (SemanticsPropertyReceiver) -> Unit {
    @OptIn(ExperimentalComposeUiApi::class)
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        // Opt-in is required because Compose marks this flag experimental.
        semantics.testTagsAsResourceId = true
    }
}
