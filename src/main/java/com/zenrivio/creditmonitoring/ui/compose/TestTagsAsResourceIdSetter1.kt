/*
 * Works as a Modifier.semantics block that flags a node's test tags as resource ids, and keeps one
 * ready instance in its companion.
 */
package com.zenrivio.creditmonitoring.ui.compose

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

/**
 * Exposes the test tags of the node as resource ids.
 */
@OptIn(ExperimentalComposeUiApi::class)
private class TestTagsAsResourceIdSetter1 : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.testTagsAsResourceId = true
    }

    companion object {
        /**
         * Created a single time; because the class has no fields, every user can share this
         * instance.
         */
        val testTagsAsResourceIdSetter = TestTagsAsResourceIdSetter1()
    }
}
