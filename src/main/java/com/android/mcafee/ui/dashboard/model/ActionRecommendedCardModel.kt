package com.android.mcafee.ui.dashboard.model

import android.text.Spanned

/**
 * model object that contains all the data neeed for showing a Action Recommended Card
 */
class ActionRecommendedCardModel(
  cardId: String,
  cardTitleName: String,
  cardDescription: Spanned,
  shouldShowCardBanner: Boolean,
  cardBanner: Int,
  primaryActionText: String,
  shouldShowCardTag: Boolean,
  cardTagIcon: Int,
  shouldShowCardTime: Boolean,
  cardLabelColor: Int,
  cardLabel: String)
    : BaseCardModel(cardId, cardTitleName, cardDescription, shouldShowCardBanner, cardBanner,primaryActionText, shouldShowCardTag, cardTagIcon, shouldShowCardTime, cardLabelColor, cardLabel) {

    /**
     * This shadows the base class listener field. The overrides below read and write only this
     * copy.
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
     * Fixed values: remind-later is always offered and the card is never marked dismissed.
     */
    override val isCardRemindLater: Boolean
      get() = true
    override val isCardDismissed: Boolean
        get() = false
}
