/*
 * Semantics block that turns on exposing test tags as resource ids.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

internal object PopulateAggregateItems2x4x1x1TestTagsBlock : (SemanticsPropertyReceiver) -> Unit {
  @OptIn(ExperimentalComposeUiApi::class)
  override fun invoke(semantics: SemanticsPropertyReceiver) {
    // With this true, UI Automator can find child nodes by their testTag as a resource id.
    semantics.testTagsAsResourceId = true
  }
}
