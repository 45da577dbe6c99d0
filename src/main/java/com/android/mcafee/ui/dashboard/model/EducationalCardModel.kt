package com.android.mcafee.ui.dashboard.model

import android.text.Spanned

/**
 * All arguments pass straight to BaseCardModel in the same order; keep both lists aligned.
 */
class EducationalCardModel(cardId: String,
    cardTitleName: String,
    cardDescription: Spanned,
    shouldShowCardBanner: Boolean,
    cardBanner: Int,
    primaryActionText: String,
    shouldShowCardTag: Boolean,
    cardTagIcon: Int,
    shouldShowTime: Boolean,
    cardLabelColor: Int,
    cardLabel: String) : BaseCardModel(cardId, cardTitleName, cardDescription,
    shouldShowCardBanner, cardBanner, primaryActionText,shouldShowCardTag, cardTagIcon, shouldShowTime, cardLabelColor, cardLabel) {
    /**
     * Educational cards always report as dismissed and never as remind-later, whatever the
     * constructor arguments.
     */
    override val isCardDismissed: Boolean
        get() = true
    /**
     * Fixed type, so callers branching on cardType treat every instance as educational.
     */
    override val cardType: DashboardCardType
        get() = DashboardCardType.EDUCATIONAL_CARD
    override val isCardRemindLater: Boolean
        get() = false
}
