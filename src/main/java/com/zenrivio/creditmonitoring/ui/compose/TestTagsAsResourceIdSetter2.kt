/*
 * Packs the semantics step that exposes test tags as resource ids into a function object, with a
 * single instance kept in the companion.
 */
package com.zenrivio.creditmonitoring.ui.compose

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

/**
 * Exposes the test tags of the node as resource ids.
 */
@OptIn(ExperimentalComposeUiApi::class)
private class TestTagsAsResourceIdSetter2 : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.testTagsAsResourceId = true
    }

    companion object {
        /**
         * One instance is created up front; the object is stateless, so callers can share it
         * freely.
         */
        val testTagsAsResourceIdSetter = TestTagsAsResourceIdSetter2()
    }
}
