/*
 * Collects Compose interaction events and passes a shared MutableState flag to setBannerClicked
 * with true on a press, and with false on a release, press cancel, drag stop or drag cancel.
 */
package com.android.mcafee.ui.north_star.dashboard

import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

class InteractionPressCollector(private val bannerClicked: MutableState<Boolean>) : FlowCollector<Interaction> {
    override suspend fun emit(interaction: Interaction) {
        // Other interactions, such as a drag start, match no branch and leave the flag untouched.
        when (interaction) {
            is PressInteraction.Press -> setBannerClicked(bannerClicked, true)
            is PressInteraction.Release,
            is DragInteraction.Stop,
            is DragInteraction.Cancel,
            is PressInteraction.Cancel -> setBannerClicked(bannerClicked, false)
        }
    }
}
