/*
 * Lists the action states a feature card can be in, and looks a state up by its name.
 */
package com.android.mcafee.dashboard.model

/**
 * Feature action state.
 */
enum class FeatureCardActionState {
    NONE, // No action
    TRIGGERED,
    IN_PROGRESS,
    COMPLETED,
    ANIMATING,
    REMOVED;

    companion object {
        /**
         * Names match without regard to case, so "completed" gives COMPLETED, and an unknown name
         * gives null.
         */
        fun getFeatureActionState(stateAsString: String): FeatureCardActionState? {
            FeatureCardActionState.values().forEach {
                if (it.name.equals(stateAsString, true)) {
                    return it
                }
            }
            return null
        }
    }
}
