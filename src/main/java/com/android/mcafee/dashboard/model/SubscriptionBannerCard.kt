/*
 * Describes a subscription banner made of text detail and an illustration on top of the shared
 * card context and action.
 */
package com.android.mcafee.dashboard.model

/**
 * Subscription banner model
 */
class SubscriptionBannerCard(
    cardContext: CardContext,
    val cardDetail: CardDetail,
    val cardIllustrationDetail: CardIllustrationDetail,
    cardAction: CardAction
) : CardWithContext(cardContext, cardAction) {
    override fun toString(): String {
        return "${super.toString()}, $cardDetail, $cardIllustrationDetail"
    }

    /**
     * Another card counts as the same only if it is also a banner and its base fields, detail and
     * illustration all match through their own isSame checks.
     */
    override fun isSame(other: CardWithContext?): Boolean {
        if (other !is SubscriptionBannerCard) {
            return false
        }
        if (super.isSame(other) == false) {
            return false
        }
        if (cardDetail.isSame(other.cardDetail) == false) {
            return false
        }

        if (cardIllustrationDetail.isSame(other.cardIllustrationDetail) == false) {
            return false
        }

        return true
    }

}
