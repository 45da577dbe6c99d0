/*
 * Semantics block that turns on exposing test tags as resource IDs for the semantics node it is
 * applied to.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

private object AlertsUiItemTestTags : (SemanticsPropertyReceiver) -> Unit {
    @OptIn(ExperimentalComposeUiApi::class)
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        // Needs the opt-in above because this property is marked experimental in Compose.
        semantics.testTagsAsResourceId = true
    }
}
