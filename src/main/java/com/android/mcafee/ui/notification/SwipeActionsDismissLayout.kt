/*
 * Chooses what appears behind a swipeable row. The animated target is the pair of the current
 * dismiss direction and whether willDismissDirection is set. Each change of either value moves to
 * a new renderSwipeContent call through the SwipeContentTransform transition.
 */
package com.android.mcafee.ui.notification

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.DismissDirection
import androidx.compose.material.DismissState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@OptIn(ExperimentalMaterialApi::class, ExperimentalAnimationApi::class)
@Composable
fun RowScope.renderDismissLayout(
    state: DismissState,
    willDismissDirection: MutableState<DismissDirection?>,
    startConfig: SwipeActionsConfig,
    endConfig: SwipeActionsConfig
) {
    // Reading willDismissDirection.value here recomposes on its change. For example, (StartToEnd,
    // false) becomes (StartToEnd, true) once the direction is set.
    AnimatedContent(
        targetState = state.dismissDirection to (willDismissDirection.value != null),
        transitionSpec = SwipeContentTransform
    ) { (targetDirection, willDismiss) ->
        renderSwipeContent(
            this,
            targetDirection,
            willDismiss,
            startConfig,
            endConfig
        )
    }
}
