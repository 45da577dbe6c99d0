/*
 * Models a dashboard card that adds a card detail, an action detail with caption and a UI
 * indicator to CardWithContext's context and action. It overrides isSame so that two cards count
 * as the same only when the base fields and all three added parts match.
 */
package com.android.mcafee.dashboard.model

class UpdateProtectionCard(cardContext: CardContext, cardDetail: CardDetail,
                           cardActionDetailWithCaption: CardActionDetailWithCaption,
                           uiCTAIndicator: CardUICTAIndicator,
                           cardAction: CardAction)
    : CardWithContext(cardContext, cardAction)
{
    val cardDetail = cardDetail
    val cardActionDetailWithCaption = cardActionDetailWithCaption
    val uiCTAIndicator: CardUICTAIndicator = uiCTAIndicator

    /**
     * Returns false at the first mismatch. The order is type, base class, detail, action detail
     * with caption, then indicator; the type check comes first so the smart cast lets the later
     * lines read the other card's fields.
     */
    @Override
    override fun isSame(other: CardWithContext?): Boolean {
        if (other !is UpdateProtectionCard) {
            return false
        }

        if (!super.isSame(other)) {
            return false
        }

        if (!cardDetail.isSame(other.cardDetail)) {
            return false
        }
        if (!cardActionDetailWithCaption.isSame(other.cardActionDetailWithCaption)) {
            return false
        }
        if (!uiCTAIndicator.isSame(other.uiCTAIndicator)) {
            return false
        }
        return true
    }

    @Override
    override fun toString(): String {
        return "UpdateProtectionCard[${super.toString()}, ${cardDetail}, ${uiCTAIndicator}, uiInctr:${uiCTAIndicator}, ${cardActionDetailWithCaption}]"
    }
}
