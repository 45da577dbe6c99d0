/*
 * Semantics block for the item list that sets testTagsAsResourceId to true, so UI automation tools
 * can find test tags in its subtree as resource ids.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

internal class ItemListTestTags : (SemanticsPropertyReceiver) -> Unit {
    override operator fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.testTagsAsResourceId = true
    }

    companion object {
        /**
         * The block holds no state, so this single instance can be reused.
         */
        val instance = ItemListTestTags()
    }
}
