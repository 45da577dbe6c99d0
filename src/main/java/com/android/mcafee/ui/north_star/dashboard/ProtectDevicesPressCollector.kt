/*
 * Tracks the banner's interaction flow, passing the shared MutableState to setBannerClicked: true
 * on a press, and false once the press or drag ends or is cancelled.
 */
package com.android.mcafee.ui.north_star.dashboard

import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

internal class ProtectDevicesPressCollector(private val state: MutableState<Boolean>) :
    FlowCollector<Interaction> {
    override suspend fun emit(interaction: Interaction) {
        // Other interaction types fall through without a call, so the last value set stays in
        // place.
        when (interaction) {
            is PressInteraction.Press -> setBannerClicked(state, true)
            is DragInteraction.Stop, is DragInteraction.Cancel, is PressInteraction.Cancel, is PressInteraction.Release -> setBannerClicked(state, 
                false
            )
        }
    }
}
