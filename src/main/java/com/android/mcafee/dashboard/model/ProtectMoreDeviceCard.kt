/*
 * Describes a card made of text detail, an illustration and a CTA indicator on top of the shared
 * card context and action.
 */
package com.android.mcafee.dashboard.model

/**
 * Protect more device card model
 */
class ProtectMoreDeviceCard(
    cardContext: CardContext,
    val cardDetail: CardDetail,
    val cardIllustrationDetail: CardIllustrationDetail,
    val uiCTAIndicator: CardUICTAIndicator,
    cardAction: CardAction
) : CardWithContext(cardContext, cardAction) {
    /**
     * isSame is not overridden here, so the inherited check applies.
     */
    override fun toString(): String {
        return "ProtectMore[" +
                "${super.toString()}, " +
                "$cardDetail, " +
                "$cardIllustrationDetail, uiInctr:$uiCTAIndicator]"
    }
}
