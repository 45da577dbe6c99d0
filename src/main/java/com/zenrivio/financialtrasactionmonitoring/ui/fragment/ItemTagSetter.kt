/*
 * Supplies a single semantics block that can be passed to Modifier.semantics as a plain function
 * object, with the experimental flag opted in at file level.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

/**
 * Exposes test tags as resource ids in the item's semantics
 */
internal class ItemTagSetter private constructor() : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.testTagsAsResourceId = true
    }
    companion object {
        /**
         * The only instance, because the private constructor blocks any other.
         */
        val testTagsAsResourceIdSetter = ItemTagSetter()
    }
}
