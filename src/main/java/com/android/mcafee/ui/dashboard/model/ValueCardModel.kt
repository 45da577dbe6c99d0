/*
 * Passes all nine constructor values unchanged to BaseCardModel and fixes the card-specific
 * properties, so every instance reports the VALUE_CARD type.
 */
package com.android.mcafee.ui.dashboard.model

import android.text.Spanned

class ValueCardModel(
    cardId: String,
    cardTitleName: String,
    cardDescription: Spanned,
    shouldShowCardBanner: Boolean,
    cardBanner: Int,
    primaryActionText: String,
    shouldShowCardTag: Boolean,
    cardTagIcon: Int,
    shouldShowCardTime: Boolean
) :
    BaseCardModel(
        cardId,
        cardTitleName,
        cardDescription,
        shouldShowCardBanner,
        cardBanner,
        primaryActionText,
        shouldShowCardTag,
        cardTagIcon,
        shouldShowCardTime
    ) {
    override val cardType: DashboardCardType = DashboardCardType.VALUE_CARD

    /**
     * Fixed at construction: every value card reads as dismissed and never as remind-later,
     * whatever arguments were passed.
     */
    override val isCardDismissed: Boolean = true

    override val isCardRemindLater: Boolean = false
}
