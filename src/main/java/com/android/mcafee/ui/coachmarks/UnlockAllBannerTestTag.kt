/*
 * Semantics block that sets testTagsAsResourceId to true, so the banner's test tags appear as
 * resource ids. The opt-in admits this experimental API.
 */
@file:OptIn(ExperimentalComposeUiApi::class)

package com.android.mcafee.ui.coachmarks

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

object UnlockAllBannerTestTag :
    (SemanticsPropertyReceiver) -> Unit by {
        // Enable using resource-ids as test tags
        it.testTagsAsResourceId = true
    }
