/*
 * Semantics block that turns testTagsAsResourceId on, exposing this node's Compose test tags as
 * Android resource ids for automation tools.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

internal object ShowButton1_1 : (SemanticsPropertyReceiver) -> Unit {
    /**
     * Opt-in is required since testTagsAsResourceId is experimental.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.testTagsAsResourceId = true
    }
}
