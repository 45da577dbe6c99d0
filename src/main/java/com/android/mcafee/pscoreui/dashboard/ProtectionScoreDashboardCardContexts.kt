/*
 * Describes the Protection Score dashboard cards as enum constants. Each carries the feature name,
 * id, code, type and priority the dashboard needs, and can be turned into a CardContext.
 */
package com.android.mcafee.pscoreui.dashboard

import com.android.mcafee.dashboard.interfaces.CardContextAdapter
import com.android.mcafee.dashboard.model.CardContext
import com.android.mcafee.dashboard.model.CardType
import com.android.mcafee.features.Feature

/**
 * Provides context name for each card.
 * */
internal enum class ProtectionScoreDashboardCardContexts(
    val featureName: String,
    val cardId: String,
    val cardCode: String,
    val cardType: CardType,
    val priority: Int
) : CardContextAdapter {
    /**
     * The only card: a local card with priority 1, used both to build the menu card and to handle
     * clicks on it.
     */
    PROTECTION_MENU_CARD(
        featureName = Feature.PROTECTION_SCORE.name,
        cardId = "protection_score_protection_menu_card",
        cardCode = "PSCORELOCAL1",
        cardType = CardType.LOCAL,
        priority = 1
    );

    override fun toCardContext(responder: Any?, extras: Map<String, Any>?): CardContext {
        return CardContext(featureName, cardId, cardCode, cardType, priority, extras = extras, any = responder)
    }
}
