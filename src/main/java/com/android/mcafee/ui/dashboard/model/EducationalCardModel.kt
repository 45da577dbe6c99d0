/*
 * Educational dashboard card that passes every display setting unchanged to BaseCardModel and
 * fixes its type, dismissal and remind-later flags.
 */
package com.android.mcafee.ui.dashboard.model

import android.text.Spanned

class EducationalCardModel(cardId: String,
    cardTitle: String,
    cardDescription: Spanned,
    cardIconVisible: Boolean,
    cardIcon: Int,
    buttonText: String,
    isUserInteractionAllowed: Boolean,
    cardLabelIcon: Int,
    isButtonVisible: Boolean,
    cardLabelTextColor: Int,
    cardLabelAttention: String) : BaseCardModel(cardId, cardTitle, cardDescription,
    cardIconVisible, cardIcon, buttonText,isUserInteractionAllowed, cardLabelIcon, isButtonVisible, cardLabelTextColor, cardLabelAttention) {
    /**
     * Always reports the card as dismissed, whatever the constructor received.
     */
    override val isCardDismissed: Boolean
        get() = true
    override val cardType: DashboardCardType
        get() = DashboardCardType.EDUCATIONAL_CARD
    /**
     * Remind-later is always off for this card type.
     */
    override val isCardRemindLater: Boolean
        get() = false
}
