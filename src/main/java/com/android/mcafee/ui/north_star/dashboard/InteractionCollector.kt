/*
 * Turns collected Compose interactions into a pressed flag held in the shared MutableState, which
 * is handed to setButtonClicked on each matching interaction.
 */
package com.android.mcafee.ui.north_star.dashboard

import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

/**
 * FlowCollector that collects interactions and updates the button state
 */
internal class InteractionCollector(
    private val state: MutableState<Boolean>
) : FlowCollector<Interaction> {
    override suspend fun emit(value: Interaction) {
        // Press sets true; cancel, release, drag stop and drag cancel set false; any other
        // interaction matches no branch and leaves the state unchanged.
        when (value) {
            is PressInteraction.Press -> setButtonClicked(state, true)

            is PressInteraction.Cancel, is PressInteraction.Release,
            is DragInteraction.Stop, is DragInteraction.Cancel -> setButtonClicked(state, false)
        }
    }
}
