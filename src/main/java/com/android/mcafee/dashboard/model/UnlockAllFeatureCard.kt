/*
 * Models a dashboard card that adds a card detail, an illustration detail and a UI indicator to
 * CardWithContext's context and action; it does not override isSame.
 */
package com.android.mcafee.dashboard.model

class UnlockAllFeatureCard(cardContext: CardContext, cardDetail: CardDetail,
                           cardIllustrationDetail: CardIllustrationDetail,
                           uiCTAIndicator: CardUICTAIndicator,
                           cardAction: CardAction)
    : CardWithContext(cardContext, cardAction) {
    val cardDetail = cardDetail
    val cardIllustrationDetail = cardIllustrationDetail
    val uiCTAIndicator = uiCTAIndicator

    /**
     * Builds a bracketed summary that nests the base class's string and each part's own toString.
     */
    @Override
    override fun toString(): String {
        return "UnloclAll[${super.toString()}, ${cardDetail}, ${cardIllustrationDetail}, uiInctr:${uiCTAIndicator}]"
    }
}
