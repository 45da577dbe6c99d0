@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package com.zenrivio.creditmonitoring.ui.compose

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

/**
 * Marks this subtree so its test tags surface as resource ids for tools outside the app process.
 *
 * Holds no state, so this single shared instance can be passed to any semantics modifier.
 */
@Suppress("FunctionName", "ClassName")
internal object TestTagsAsResourceId5 : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(it: SemanticsPropertyReceiver) {
            it.testTagsAsResourceId = true
    }
}
