/*
 * Card model for a recommended action, typed as ACTION_RECOMMENDED_CARD. It forwards every value
 * to BaseCardModel by position, so cardIcon lands in cardBanner and cardLabelIcon lands in
 * cardTagIcon.
 */
package com.android.mcafee.ui.dashboard.model

import android.text.Spanned

/**
 * model object that contains all the data neeed for showing a Action Recommended Card
 */
class ActionRecommendedCardModel(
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
  cardLabelAttention: String)
    : BaseCardModel(cardId, cardTitle, cardDescription, cardIconVisible, cardIcon,buttonText, isUserInteractionAllowed, cardLabelIcon, isButtonVisible, cardLabelTextColor, cardLabelAttention) {

    /**
     * Holds this card's own listener; the overrides below read and write only this field, not the
     * base class's.
     */
    private var mCardItemListener: CardItemListener? = null

    override fun setCardItemListener(cardItemListener: CardItemListener) {
        mCardItemListener = cardItemListener
    }
    override fun getCardItemListener(): CardItemListener? {
        return mCardItemListener
    }
    override val cardType : DashboardCardType
       get() =  DashboardCardType.ACTION_RECOMMENDED_CARD
    /**
     * Constant flags: this card always allows remind later and never reports dismissed.
     */
    override val isCardRemindLater: Boolean
      get() = true
    override val isCardDismissed: Boolean
        get() = false
}
