/*
 * Renders the row's foreground by invoking the given content with the same DismissState; the
 * RowScope receiver isn't used.
 */
package com.android.mcafee.ui.notification

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.DismissState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun RowScope.renderDismissedContent(
    state: DismissState,
    content: @Composable (DismissState) -> Unit
) {
    content.invoke(state)
}
