/*
 * Discover-more card with a feature title, a detail and a captioned action detail on top of its
 * base context and action.
 */
package com.android.mcafee.dashboard.model

class DiscoverMoreCard(
    cardContext: CardContext,
    val featureTitle: String,
    val cardDetail: CardDetail,
    val cardActionDetailWithCaption: CardActionDetailWithCaption,
    cardAction: CardAction
) : CardWithContext(cardContext, cardAction) {
    /**
     * Checks, in order, the type, the base fields, the title, then the nested objects via their
     * own isSame, returning false at the first mismatch.
     */
    override fun isSame(other: CardWithContext?): Boolean {
        if (other !is DiscoverMoreCard) {
            return false
        }

        if (!super.isSame(other)) return false

        if (featureTitle != other.featureTitle) {
            return false
        }

        if (!cardDetail.isSame(other.cardDetail)) {
            return false
        }

        if (!cardActionDetailWithCaption.isSame(other.cardActionDetailWithCaption)) {
            return false
        }

        return true
    }

    override fun toString(): String {
        return "DiscoverMoreCard[${super.toString()}, $cardDetail, featureTitle:${featureTitle}, $cardActionDetailWithCaption]"
    }
}
