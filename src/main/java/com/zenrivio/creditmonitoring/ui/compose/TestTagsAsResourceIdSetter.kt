/*
 * Provides a function object with the same shape as a Modifier.semantics block, which marks a
 * node's test tags as resource ids. The companion holds one shared instance of it.
 */
package com.zenrivio.creditmonitoring.ui.compose

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

/**
 * Exposes the test tags of the node as resource ids.
 */
@OptIn(ExperimentalComposeUiApi::class)
private class TestTagsAsResourceIdSetter : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.testTagsAsResourceId = true
    }

    companion object {
        /**
         * Built once with the class; it holds no state, so one instance can be shared by every
         * use.
         */
        val testTagsAsResourceIdSetter = TestTagsAsResourceIdSetter()
    }
}
