package com.android.mcafee.ui.dashboard.settings.feedback.model

/**
 * Represents the feedback status state in the UI.
 */
enum class FeedbackStatusState {
    /**
     * Negative feedback state.
     */
    Negative,

    /**
     * Neutral feedback state.
     */
    Neutral,

    /**
     * Positive feedback state.
     */
    Positive
}
