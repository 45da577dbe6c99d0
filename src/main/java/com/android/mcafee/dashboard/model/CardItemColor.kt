package com.android.mcafee.dashboard.model

/**
 * data class CardItemColor
 * Holds card item color codes
 *
 * @constructor Creates instance of card element
 *
 * @param bgColor resource ID of the card background color
 * @param contentColor resource ID of the card content color
 */
data class CardItemColor(
    val bgColor: Int,
    val contentColor: Int,
) {
    /**
     * A null other is never the same; both colors must match for true.
     */
    fun isSame(other: CardItemColor?): Boolean {
        if (other == null) return false
        return (bgColor == other.bgColor
                && contentColor == other.contentColor)
    }
}
