/*
 * Models a dashboard card that adds an illustration detail and a UI indicator to the context and
 * action held by CardWithContext, and extends the inherited isSame so that both of those parts
 * must also match.
 */
package com.android.mcafee.dashboard.model

class SubscriptionFloatingCard(cardContext: CardContext,
                               cardIllustrationDetail: CardIllustrationDetail,
                               uiCTAIndicator: CardUICTAIndicator,
                               cardAction: CardAction)
                                   : CardWithContext(cardContext, cardAction)
{
    val cardIllustrationDetail: CardIllustrationDetail = cardIllustrationDetail
    val uiCTAIndicator: CardUICTAIndicator = uiCTAIndicator

    /**
     * Returns false at the first mismatch. It checks the type first, so the smart cast lets the
     * other card's fields be read, then the base-class comparison, then the illustration and the
     * indicator.
     */
    @Override
    override fun isSame(other: CardWithContext?): Boolean {
        if (!(other is SubscriptionFloatingCard)) {
            return false
        }

        if (!super.isSame(other)) {
            return false
        }

        if (!cardIllustrationDetail.isSame(other.cardIllustrationDetail)) {
            return false
        }

        if (!uiCTAIndicator.isSame(other.uiCTAIndicator)) {
            return false
        }
        return true
    }

    @Override
    override fun toString(): String {
        return "DiscoverMoreCard[${super.toString()}, ${cardIllustrationDetail}, ${uiCTAIndicator}]"
    }
}
