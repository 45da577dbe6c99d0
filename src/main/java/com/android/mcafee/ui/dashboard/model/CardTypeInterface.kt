/*
 * Common contract for dashboard cards: a type tag, remind-later and dismissed flags, and a
 * settable listener; it extends Serializable.
 */
package com.android.mcafee.ui.dashboard.model

import java.io.Serializable

interface CardTypeInterface: Serializable  {
    fun setCardItemListener(cardItemListener: CardItemListener)
    fun getCardItemListener(): CardItemListener?
    val isCardRemindLater : Boolean
    val isCardDismissed : Boolean
    val cardType: DashboardCardType
}
