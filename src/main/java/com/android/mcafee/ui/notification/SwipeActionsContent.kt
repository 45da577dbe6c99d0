/*
 * Draws the layer behind a swiped row: a clipped, colored fill holding a delete icon. Colors and
 * starting animation values depend on the swipe direction and on whether the swipe has reached the
 * dismiss point. Two Animatables are created once and driven by animateSwipeDismiss from a
 * launched effect. Their values feed the CirclePath clip and the icon's scale and offset.
 */
package com.android.mcafee.ui.notification

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.material.DismissDirection
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.painterResource
import com.android.mcafee.ui.framework.R

@OptIn(ExperimentalMaterialApi::class, ExperimentalAnimationApi::class)
@Composable
fun renderSwipeContent(
    scope: AnimatedVisibilityScope,
    targetDirection: DismissDirection?,
    willDismiss: Boolean,
    startConfig: SwipeActionsConfig,
    endConfig: SwipeActionsConfig
) {
    // remember has no key, so these start values are fixed at first composition.
    // renderDismissLayout gets a fresh call for each (direction, willDismiss) pair, so a
    // dismissing pair starts at 0 and 0.8 and any other pair starts at 1.
    val enterValue = remember { Animatable(if (willDismiss) 0f else 1f) }
    val scaleValue = remember { Animatable(if (willDismiss) 0.8f else 1f) }
    // The Unit key runs the animation once, when this content enters composition, and not again on
    // recomposition.
    LaunchedEffect(Unit) {
        animateSwipeDismiss(willDismiss, enterValue, scaleValue)
    }
    val swipeModifier = Modifier.fillMaxSize()
        .clip(CirclePath(enterValue.value, targetDirection == DismissDirection.StartToEnd))
    // The fill and the icon tint swap roles. Past the dismiss point the side's background is used,
    // and before it the side's iconTint is used. A null direction gives a transparent fill.
    val backgroundColor = when (targetDirection) {
        DismissDirection.StartToEnd -> if (willDismiss) startConfig.background else startConfig.iconTint
        DismissDirection.EndToStart -> if (willDismiss) endConfig.background else endConfig.iconTint
        else -> {
            Color.Transparent
        }
    }
    Box(modifier = swipeModifier.background(backgroundColor)) {
        // A square box the height of the row, placed at the side the swipe uncovers. Any direction
        // other than StartToEnd, including null, uses the end side.
        Box(modifier = Modifier
            .align(if (targetDirection == DismissDirection.StartToEnd) Alignment.CenterStart else Alignment.CenterEnd)
            .fillMaxHeight()
            .aspectRatio(1.0f)
            .scale(scaleValue.value)
            .offset(SwipeIconOffset(scaleValue)::iconOffset), contentAlignment = Alignment.Center) {
            if (targetDirection == DismissDirection.StartToEnd) {
                Image(
                    painter = rememberVectorPainter(image = Icons.Default.Delete),
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(if (willDismiss) startConfig.iconTint else startConfig.background)
                )
            } else {
                // The end-side icon comes from a drawable resource with no color filter, so
                // endConfig colors don't tint it.
                Image(
                    painter = painterResource(id = R.drawable.ic_delete),
                    contentDescription = null,
                )
            }
        }
    }
}
