/*
 * Stateless semantics block that lets UI tests reach tagged elements through their resource IDs.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

private object ContentTestTags11 : (SemanticsPropertyReceiver) -> Unit {
    @OptIn(ExperimentalComposeUiApi::class)
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        // Setting this needs the experimental Compose opt-in.
        semantics.testTagsAsResourceId = true
    }
}
