package com.zenrivio.creditmonitoring.ui.compose

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

@Suppress("FunctionName", "ClassName")
internal object TestTagsAsResourceId6 : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(it: SemanticsPropertyReceiver) {
            // Setting this true makes descendant test tags visible to UI Automator as resource
            // IDs.
            it.testTagsAsResourceId = true
    }
}
