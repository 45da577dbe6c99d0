package com.android.mcafee.dashboard.model

/**
 * abstract class CardWithContext
 *
 * @param cardContext holds the card context; context provides unique identification for this card instance
 * @param cardAction holds actions to be performed for various interactions handled by the card
 * @constructor Creates instance of card element
 *
 */
abstract class CardWithContext(
    val cardContext: CardContext,
    val cardAction: CardAction
) : Card() {
    /**
     * Identity is decided by the card context alone; the card action takes no part in the
     * comparison.
     */
    open fun isSame(other: CardWithContext?): Boolean {
        if (other == null) return false
        return cardContext.isSameCard(other.cardContext)
    }

    override fun toString(): String {
        // Covers only the context and action fields.
        return "[context:$cardContext, act:$cardAction]"
    }
}
