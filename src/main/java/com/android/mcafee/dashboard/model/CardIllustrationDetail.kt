package com.android.mcafee.dashboard.model

import androidx.annotation.DrawableRes

/**
 * data class CardIllustrationDetail
 * Holds illustration (image + text) for the card at bottom of the card item
 *
 * @constructor Creates instance of card element
 *
 * @param indicatorIcon resource ID of the icon image for the card at bottom of the card item
 * @param indicatorText text of the card at bottom of the card item
 */
data class CardIllustrationDetail(
    @DrawableRes val indicatorIcon: Int,
    val indicatorText: String? = null,
) {
    /**
     * Icons must match exactly, while texts match when both are null or equal ignoring case, so
     * "On" and "on" count as the same.
     */
    fun isSame(other: CardIllustrationDetail): Boolean {
        return (indicatorIcon == other.indicatorIcon &&
                (indicatorText == other.indicatorText
                        || indicatorText?.equals(other.indicatorText, true) ?: false))

    }

    override fun toString(): String {
        return "Illustration[$indicatorIcon, $indicatorText]"
    }
}
