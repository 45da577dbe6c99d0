/*
 * A stateless semantics object that sets testTagsAsResourceId to true, letting UI tests locate
 * tagged nodes by resource ID.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
package com.android.mcafee.ui.north_star.dashboard

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

/**
 * The body matches the other test-tag objects; it can be passed wherever a semantics block is
 * expected.
 */
object SubscriptionBannerTestTagSemantics : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.testTagsAsResourceId = true
    }
}
