package com.android.mcafee.dashboard.model

/**
 * data class CardUICTAIndicator
 * Holds the data associated with the tick CTA and its color
 *
 * @param cardColor data associated with the color of the card background, border and the Tick circle icon
 * @param ctaIndicatorIcon Holds the Tick CTA Icon vector data and its resource ID
 *
 * @constructor Creates instance of card element
 *
 */
data class CardUICTAIndicator(
    val cardColor: CardColor,
    val ctaIndicatorIcon: CardDrawable?
) {
    /**
     * Colors must match, and the icons must either both be null or share the same resource ID.
     */
    fun isSame(other: CardUICTAIndicator): Boolean {
        return (cardColor.isSame(other.cardColor)
                && (ctaIndicatorIcon == null && other.ctaIndicatorIcon == null
                || ctaIndicatorIcon?.isSame(other.ctaIndicatorIcon) ?: false))
    }

    override fun toString() = "CardUIInd[$cardColor, $ctaIndicatorIcon]"
}
