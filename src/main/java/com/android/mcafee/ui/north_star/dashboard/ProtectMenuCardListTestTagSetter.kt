package com.android.mcafee.ui.north_star.dashboard

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

// Exposes test tags as resource ids for the protect menu card list.
internal object ProtectMenuCardListTestTagSetter : (SemanticsPropertyReceiver) -> Unit {
    /**
     * testTagsAsResourceId is an experimental Compose API, so the opt-in is needed for this to
     * compile without warnings.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.testTagsAsResourceId = true
    }
}
