/*
 * Semantics lambda that sets testTagsAsResourceId, so Compose test tags show up as resource IDs;
 * the file-level opt-in allows this experimental API.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

internal val LargePurchaseTestTags2c : SemanticsPropertyReceiver.() -> Unit = {
                this.testTagsAsResourceId = true
            }
