package com.android.mcafee.dashboard.model

/**
 * Protection Menu Card Model.
 *
 * @property cardContext - Context of the card.
 * @property cardDetail - Text detail of the card.
 * @property indicatorIcon - Indicator icon of the card.
 * @property cardIllustrationDetail - Feature illustration for the card
 * @property protectionCardType - Describes card design type.
 * @property cardReport - Describes readings on the card.
 * @property cardActionDetailWithCaption CTA button action with caption.
 */
class ProtectionMenuCard(
    cardContext: CardContext,
    val cardDetail: CardDetail,
    val indicatorIcon: CardDrawable?,
    val uiCTAIndicator: CardUICTAIndicator,
    val protectionCardType: ProtectionCardType,
    val cardReport: CardReport?,
    val cardActionDetailWithCaption: CardActionDetailWithCaption?,
    val cardIllustrationDetail: CardIllustrationDetail? = null,
    cardAction: CardAction,
    val connectionStatus: String = ""
) : CardWithContext(cardContext, cardAction) {

    override fun toString(): String {
        return "ProtectMenuCard[" +
                "${super.toString()}, " +
                "$cardDetail, " +
                "icon:$indicatorIcon, " +
                "$cardIllustrationDetail, " +
                "type:$protectionCardType, " +
                "cardReport:$cardReport, " +
                "uiInctr:$uiCTAIndicator, " +
                "$cardActionDetailWithCaption]"
    }

    /**
     * Every nullable field must be non-null on both cards for them to match.
     */
    override fun isSame(other: CardWithContext?): Boolean {
        if (other !is ProtectionMenuCard) {
            return false
        }
        if (super.isSame(other) == false) {
            return false
        }
        if (cardDetail.isSame(other.cardDetail) == false) {
            return false
        }
        // Two cards that both have no indicator icon still count as different, because a null on
        // either side returns false.
        if (indicatorIcon == null || other.indicatorIcon == null || indicatorIcon.isSame(other.indicatorIcon) == false) {
            return false
        }
        if (uiCTAIndicator.isSame(other.uiCTAIndicator) == false) {
            return false
        }
        if (protectionCardType != other.protectionCardType) {
            return false
        }
        // A missing card report on either side makes the cards different, even if both are
        // missing.
        if (cardReport == null || other.cardReport == null || cardReport.isSame(other.cardReport) == false) {
            return false
        }
        if (cardActionDetailWithCaption == null ||
            other.cardActionDetailWithCaption == null ||
            cardActionDetailWithCaption.isSame(other.cardActionDetailWithCaption) == false) {
            return false
        }
        // The illustration defaults to null, so cards built without one never count as the same as
        // any other card.
        if (cardIllustrationDetail == null || other.cardIllustrationDetail == null || cardIllustrationDetail.isSame(other.cardIllustrationDetail) == false) {
            return false
        }
        // connectionStatus is not compared, so cards that differ only in that field count as the
        // same.
        return true
    }
}
