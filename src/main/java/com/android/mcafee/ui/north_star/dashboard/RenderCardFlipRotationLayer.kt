/*
 * Graphics-layer block that applies the stored flip angle as a rotation around the Y axis.
 */
package com.android.mcafee.ui.north_star.dashboard

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.GraphicsLayerScope

private class RenderCardFlipRotationLayer(private val flipRotation: MutableState<Float>) :
    Function1<GraphicsLayerScope, Unit> {

    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        // When the value is -1f, the rotation is skipped, and this block leaves rotationY unset.
        if (flipRotation.getFlipRotation() != -1f) graphicsLayer.rotationY = flipRotation.getFlipRotation()
    }
}
