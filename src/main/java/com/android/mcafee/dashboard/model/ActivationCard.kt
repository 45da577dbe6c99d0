/*
 * Card model that adds a title and description and a captioned action to the base context card.
 * isSame stops at the first mismatch, and toString appends both parts to the base text.
 */
package com.android.mcafee.dashboard.model

class ActivationCard(
    cardContext: CardContext,
    val cardDetail: CardDetail,
    val cardActionDetailWithCaption: CardActionDetailWithCaption,
    cardAction: CardAction
): CardWithContext(cardContext, cardAction) {

    /**
     * Returns false for null or any other card type, then compares the base, the detail and the
     * caption in that order.
     */
    override fun isSame(other: CardWithContext?): Boolean {
        var isIt = false
        if(other is ActivationCard) {
            if (!super.isSame(other))
                return isIt
            if (!cardDetail.isSame(other.cardDetail))
                return isIt
            if (!cardActionDetailWithCaption.isSame(other.cardActionDetailWithCaption))
                return isIt
            return true
        }
        return isIt
    }

    override fun toString(): String {
        return super.toString() + ", $cardDetail, $cardActionDetailWithCaption"
    }
}
