/*
 * A singleton semantics block that sets testTagsAsResourceId, so tagged nodes beneath it can be
 * found by resource ID in UI tests.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
package com.android.mcafee.ui.north_star.dashboard

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

/**
 * Defined as a stateless object, so every use shares the same instance.
 */
object SubscriptionBannerButtonTestTagSemantics : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.testTagsAsResourceId = true
    }
}
