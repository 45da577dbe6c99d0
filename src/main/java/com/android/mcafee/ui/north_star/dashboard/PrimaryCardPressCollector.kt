/*
 * Collects the card's interaction flow and mirrors its pressed state into the shared MutableState,
 * which setClicked receives along with a flag. A press passes true, and the end of a press or drag
 * passes false.
 */
package com.android.mcafee.ui.north_star.dashboard

import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Implementation of Flow collector to track if the primary card was clicked or not
 */
internal class PrimaryCardPressCollector(private val state: MutableState<Boolean>) :
    FlowCollector<Interaction> {
    override suspend fun emit(interaction: Interaction) {
        // Only the listed types are handled, so other interactions, such as a drag start, leave
        // the state unchanged; a release after a press passes false.
        when (interaction) {
            is PressInteraction.Press -> setClicked(state, true)
            is DragInteraction.Stop, is DragInteraction.Cancel, is PressInteraction.Cancel, is PressInteraction.Release -> setClicked(state, 
                false
            )
        }
    }
}
