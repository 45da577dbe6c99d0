package com.android.mcafee.ui.north_star.dashboard

/**
 * This class defines the state for card animations.
 * These constants represent different animation states that can be applied to card UI elements.
 */
enum class FeatureCardAnimation {
    /**
     * No animation is currently applied to the card.
     */
    NONE,

    /**
     * The card is flipping.
     */
    FLIP,

    /**
     * Animation state between FLIP and HIDE; its behaviour is defined by whichever code handles
     * this value.
     */
    JSON,

    /**
     * The card is hiding or being removed from view.
     */
    HIDE,

    /**
     * The animation sequence has been fully completed
     */
    COMPLETED
}
