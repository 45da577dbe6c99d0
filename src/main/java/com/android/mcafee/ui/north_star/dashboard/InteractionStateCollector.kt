/*
 * Turns Compose interaction events into a Boolean flag in the given state: a press passes true to
 * setClicked, and a released or cancelled press or drag passes false.
 */
package com.android.mcafee.ui.north_star.dashboard

import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

internal class InteractionStateCollector(private val state: MutableState<Boolean>) : FlowCollector<Interaction> {
    override suspend fun emit(value: Interaction) {
        // Other interactions, such as a drag start, match no branch and change nothing.
        when (value) {
            is PressInteraction.Press -> setClicked(state, true)
            is DragInteraction.Stop, is DragInteraction.Cancel, is PressInteraction.Cancel, is PressInteraction.Release ->
                setClicked(state, false)

        }

    }
}
