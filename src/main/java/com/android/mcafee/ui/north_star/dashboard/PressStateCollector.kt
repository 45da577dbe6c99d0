/*
 * Turns a stream of Compose interactions into a boolean flag. A press sets the shared MutableState
 * to true, and a release, cancel or drag end sets it back to false.
 */
package com.android.mcafee.ui.north_star.dashboard

import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState

import kotlinx.coroutines.flow.FlowCollector

private class PressStateCollector(private val detailTextFlag :  MutableState<Boolean>) : FlowCollector<Interaction> {

    override suspend fun emit(interaction: Interaction) {
        // Any other interaction, such as a drag start, leaves the flag unchanged because the when
        // has no else branch.
        when (interaction) {
            is PressInteraction.Press -> {
                detailTextFlag.value = true
            }
            is DragInteraction.Stop,
            is DragInteraction.Cancel,
            is PressInteraction.Cancel,
            is PressInteraction.Release -> {
                detailTextFlag.value = false
            }
        }
    }
}
