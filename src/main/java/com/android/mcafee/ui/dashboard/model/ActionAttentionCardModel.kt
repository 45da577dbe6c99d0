/*
 * Card model for an action that needs attention, shown with the ACTION_NEED_ATTENTION_CARD type.
 * Its constructor passes each value to BaseCardModel by position, so each name here maps onto a
 * differently named base field. For example, cardIconVisible becomes shouldShowCardBanner and
 * isButtonVisible becomes shouldShowTime.
 */
package com.android.mcafee.ui.dashboard.model

import android.text.Spanned

/**
 * model object that contains all the data neeed for showing a Action Attention Card
 */
class ActionAttentionCardModel(
    cardId: String,
    cardTitle: String,
    cardDescription: Spanned,
    cardIconVisible: Boolean,
    cardIcon: Int,
    buttonText: String,
    isUserInteractionAllowed: Boolean,
    cardLabelIcon: Int,
    isButtonVisible: Boolean,
    cardLabelTextColor: Int,
    cardLabelAttention: String
) :
    BaseCardModel(
        cardId, cardTitle, cardDescription, cardIconVisible,
        cardIcon, buttonText, isUserInteractionAllowed, cardLabelIcon, isButtonVisible,
        cardLabelTextColor, cardLabelAttention
    ) {

    /**
     * Holds this card's own listener; both accessors are overridden, so the base class's private
     * listener field is never set for this type.
     */
    private var mCardItemListener: CardItemListener? = null
    override fun setCardItemListener(cardItemListener: CardItemListener) {
        mCardItemListener = cardItemListener
    }

    override fun getCardItemListener(): CardItemListener? {
        return mCardItemListener
    }

    override val cardType: DashboardCardType
        get() = DashboardCardType.ACTION_NEED_ATTENTION_CARD
    /**
     * Fixed values that ignore the constructor input: this card can always be reminded later and
     * never reports itself as dismissed.
     */
    override val isCardRemindLater: Boolean
        get() = true
    override val isCardDismissed: Boolean
        get() = false
}
