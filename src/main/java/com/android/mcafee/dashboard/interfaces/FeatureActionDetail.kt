package com.android.mcafee.dashboard.interfaces

import com.android.mcafee.dashboard.model.CardContext
import com.android.mcafee.dashboard.model.FeatureCardActionState

/**
 * Holds the action state of a feature card and
 * when it was created and last updated.
 */
internal data class FeatureActionDetail(
    /**
     * Indicates the card context of the feature
     */
    val cardContext: CardContext,

    /**
     * Holds the state of the feature card.
     * @see FeatureCardActionState
     */
    private var mFeatureCardActionState: FeatureCardActionState,

    /**
     * Creation time of the feature card.
     */
    val createdTimeInMillis: Long = System.currentTimeMillis(),

    /**
     * Updated time of the feature card.
     */
    private var mUpdatedTimeInMillis: Long = System.currentTimeMillis()
) {
    /**
     * Read-only view so the state changes only through setActionState, which keeps the update time
     * in step.
     */
    val featureCardActionState: FeatureCardActionState
        get() = mFeatureCardActionState

    val updatedTimeInMillis: Long
        get() = mUpdatedTimeInMillis

    /**
     * Set the feature card action state.
     * @param actionState feature card action state.
     */
    fun setActionState(actionState: FeatureCardActionState) {
        // Every state change also refreshes the update time, so updatedTimeInMillis marks the last
        // call here.
        mFeatureCardActionState = actionState
        mUpdatedTimeInMillis = System.currentTimeMillis()
    }

    override fun toString(): String {
        // Timestamps are left out of the text; the generated equals and hashCode still include
        // them and the state.
        return "[$cardContext, state:$featureCardActionState]"
    }
}
