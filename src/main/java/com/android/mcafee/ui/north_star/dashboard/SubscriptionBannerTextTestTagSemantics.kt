/*
 * A semantics block that exposes Compose test tags as resource IDs. The experimental opt-in covers
 * the testTagsAsResourceId property.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
package com.android.mcafee.ui.north_star.dashboard

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

/**
 * This is a singleton function object, so no lambda is recreated on recomposition.
 */
object SubscriptionBannerTextTestTagSemantics : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.testTagsAsResourceId = true
    }
}
