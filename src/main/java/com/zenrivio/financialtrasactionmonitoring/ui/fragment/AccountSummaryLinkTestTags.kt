/*
 * Semantics block that turns on testTagsAsResourceId, so test tags in the account summary link
 * node's subtree appear as resource ids to UI automation tools.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

internal class AccountSummaryLinkTestTags : (SemanticsPropertyReceiver) -> Unit {
    override operator fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.testTagsAsResourceId = true
    }

    companion object {
        /**
         * Shared stateless instance, so callers pass one object instead of building a new lambda.
         */
        val instance = AccountSummaryLinkTestTags()
    }
}
