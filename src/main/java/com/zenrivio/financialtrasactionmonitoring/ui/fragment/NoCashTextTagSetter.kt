/*
 * Provides one shared semantics block that switches on testTagsAsResourceId, an experimental
 * Compose property, hence the file-level opt-in.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

internal class NoCashTextTagSetter private constructor() : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.testTagsAsResourceId = true
    }
    companion object {
        /**
         * The single instance, since the private constructor prevents creating others.
         */
        val testTagsAsResourceIdSetter = NoCashTextTagSetter()
    }
}
