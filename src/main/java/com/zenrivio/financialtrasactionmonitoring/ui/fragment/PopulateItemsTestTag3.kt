/*
 * Semantics block that sets testTagsAsResourceId, so test tags in the tagged subtree show up as
 * resource ids to UI Automator.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

internal class PopulateItemsTestTag3 : Function1<SemanticsPropertyReceiver, Unit> {
  /**
   * Opt-in is needed because this semantics property is experimental.
   */
  @OptIn(ExperimentalComposeUiApi::class)
  override fun invoke(receiver: SemanticsPropertyReceiver) {
    receiver.testTagsAsResourceId = true
  }
}
