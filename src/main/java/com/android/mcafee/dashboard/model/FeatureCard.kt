/*
 * Holds a feature card's text, illustration, category, CTA indicator and a mutable action state on
 * top of the shared card context and action, and compares them with isSame.
 */
package com.android.mcafee.dashboard.model

/**
 * Feature card model
 */
class FeatureCard(
    cardContext: CardContext,
    val cardDetail: CardDetail,
    val cardIllustrationDetail: CardIllustrationDetail,
    val category: CardCategory,
    val uiCTAIndicator: CardUICTAIndicator,
    var featureCardActionState: FeatureCardActionState = FeatureCardActionState.NONE,
    cardAction: CardAction
) : CardWithContext(cardContext, cardAction) {
    override fun toString(): String {
        return "FeatureCard[" +
                "${super.toString()}, " +
                "$cardDetail, " +
                "$cardIllustrationDetail, category:$category" +
                ", uiInctr:$uiCTAIndicator, state:$featureCardActionState]"
    }

    /**
     * Stops at the first part that differs, checking in order the type, the base fields, detail,
     * illustration, category, indicator and action state, so two cards that differ only in state
     * are not the same.
     */
    override fun isSame(other: CardWithContext?): Boolean {
        if (other !is FeatureCard) {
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
        if (category != other.category) {
            return false
        }
        if (uiCTAIndicator.isSame(other.uiCTAIndicator) == false) {
            return false
        }
        // The state is a var, so this result can change after the card is built.
        if (featureCardActionState != other.featureCardActionState) {
            return false
        }
        return true
    }
}
