/*
 * Sets testTagsAsResourceId on the receiving node so that test tags in its subtree become resource
 * IDs; needs the experimental opt-in.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
package com.android.mcafee.ui.north_star.dashboard

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

object TestTagSemanticsCard2: Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(props: SemanticsPropertyReceiver) {
        props.testTagsAsResourceId = true
    }
}
