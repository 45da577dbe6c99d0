package com.android.mcafee.ui.north_star.dashboard

import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Mirrors press state into detailButtonClicked: true while pressed, false once the press or drag
 * ends.
 */
internal class InteractionCollector(private val detailButtonClicked: MutableState<Boolean>) : FlowCollector<Interaction> {
    override suspend fun emit(interaction: Interaction) {
        // Interactions not listed, such as DragInteraction.Start, leave the state unchanged.
        when (interaction) {
            is PressInteraction.Press -> {
                setDetailButtonClicked(detailButtonClicked, detailBtnClicked = true)
            }

            is DragInteraction.Stop, is DragInteraction.Cancel, is PressInteraction.Cancel,
            is PressInteraction.Release -> {
                setDetailButtonClicked(detailButtonClicked, detailBtnClicked = false)
            }
        }
    }

}
