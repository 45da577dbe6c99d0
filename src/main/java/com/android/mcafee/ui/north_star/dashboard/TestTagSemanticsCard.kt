/*
 * Exposes test tags in this node's subtree as resource IDs for UI Automator; the opt-in is
 * required because the flag is experimental.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
package com.android.mcafee.ui.north_star.dashboard

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

object TestTagSemanticsCard: Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(props: SemanticsPropertyReceiver) {
        props.testTagsAsResourceId = true
    }
}
