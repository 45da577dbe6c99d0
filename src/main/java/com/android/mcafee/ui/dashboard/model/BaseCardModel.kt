/*
 * Abstract base for dashboard cards. It holds the shared, mutable display fields and stores one
 * CardItemListener. Subclasses must supply cardType, isCardRemindLater and isCardDismissed.
 */
package com.android.mcafee.ui.dashboard.model

import android.text.Spanned

/**
 * base class object    that contains all the data needed for showing a card
 */
abstract class BaseCardModel(
    var cardId: String,
    var cardTitleName: String,
    var cardDescription: Spanned,
    var shouldShowCardBanner :Boolean = false,
    var cardBanner : Int= 0,
    var primaryActionText: String,
    var shouldShowCardTag : Boolean = false,
    var cardTagIcon : Int = 0,
    var shouldShowTime: Boolean,
    var cardLabelColor : Int = 0,
    var cardLabel : String = ""): CardTypeInterface {

    private var mCardItemListener: CardItemListener? = null

    /**
     * Required parameters follow ones with defaults, so callers must name their arguments to leave
     * a default out.
     */
    override fun setCardItemListener(cardItemListener: CardItemListener) {
        mCardItemListener = cardItemListener
    }

    override fun getCardItemListener(): CardItemListener? {
        return mCardItemListener
    }

}
