/*
 * Semantics block that sets testTagsAsResourceId to true, exposing the image's test tags as
 * resource ids. The opt-in is needed for this experimental property.
 */
@file:OptIn(ExperimentalComposeUiApi::class)

package com.android.mcafee.ui.coachmarks

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

object UnlockAllBannerImageTestTag :
    (SemanticsPropertyReceiver) -> Unit by {
        // Enable using resource-ids as test tags
        it.testTagsAsResourceId = true
    }
