/*
 * Semantics block for the first item-list row that sets testTagsAsResourceId to true, so UI
 * automation tools can find its test tags as resource ids.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

internal class ItemListRowOneTestTags : (SemanticsPropertyReceiver) -> Unit {
    override operator fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.testTagsAsResourceId = true
    }

    companion object {
        /**
         * The block holds no state, so this single instance can be reused.
         */
        val instance = ItemListRowOneTestTags()
    }
}
