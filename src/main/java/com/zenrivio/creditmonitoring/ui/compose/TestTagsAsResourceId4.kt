/*
 * Turns on testTagsAsResourceId for whichever semantics receiver it is invoked with.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package com.zenrivio.creditmonitoring.ui.compose

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

/**
 * A singleton object, so every use shares one function instance.
 */
@Suppress("FunctionName", "ClassName")
internal object TestTagsAsResourceId4 : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(it: SemanticsPropertyReceiver) {
            it.testTagsAsResourceId = true
    }
}
