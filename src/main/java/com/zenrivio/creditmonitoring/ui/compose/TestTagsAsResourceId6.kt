/*
 * Exposes Compose test tags as resource ids for the semantics receiver passed in.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package com.zenrivio.creditmonitoring.ui.compose

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

@Suppress("FunctionName", "ClassName")
internal object TestTagsAsResourceId6 : (SemanticsPropertyReceiver) -> Unit {
    /**
     * Only sets the flag; it reads nothing and returns Unit.
     */
    override fun invoke(it: SemanticsPropertyReceiver) {
            it.testTagsAsResourceId = true
    }
}
