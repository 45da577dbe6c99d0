/*
 * Semantics block that turns on testTagsAsResourceId, so test tags under the marked node are
 * reported as resource ids.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

internal object AccountDetailComposeSecondTagEnabler : (SemanticsPropertyReceiver) -> Unit {
    /**
     * The experimental testTagsAsResourceId setter compiles only under this opt-in.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.testTagsAsResourceId = true
    }
}
