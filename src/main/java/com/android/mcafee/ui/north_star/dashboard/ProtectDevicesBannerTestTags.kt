/*
 * Turns on testTagsAsResourceId for the protect-devices banner's semantics subtree, so its test
 * tags are exposed as resource ids for UI automation.
 */
package com.android.mcafee.ui.north_star.dashboard

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

@OptIn(ExperimentalComposeUiApi::class)
internal class ProtectDevicesBannerTestTags private constructor() : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.testTagsAsResourceId = true
    }
    companion object {
        /**
         * Holds no state, so this one private-constructed instance is shared.
         */
        val instance = ProtectDevicesBannerTestTags()
    }
}
