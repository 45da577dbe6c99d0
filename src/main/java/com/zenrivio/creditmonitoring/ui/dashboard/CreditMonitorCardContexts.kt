package com.zenrivio.creditmonitoring.ui.dashboard

import com.android.mcafee.dashboard.interfaces.CardContextAdapter
import com.android.mcafee.dashboard.model.CardContext
import com.android.mcafee.dashboard.model.CardType
import com.android.mcafee.features.Feature
import com.android.mcafee.ui.dashboard.cards.CardId

/**
 * The credit monitoring feature's own cards. Each card's id is its constant's name in lower case,
 * its code the constant's name; its priority is the dashboard's order of its id.
 */
enum class CreditMonitorCardContexts : CardContextAdapter {
    CREDIT_MONITOR_PROTECTION_MENU_CARD,
    CREDIT_MONITOR_UPDATE_PROTECTION_MENU_CARD;

    val cardId: String = name.lowercase()

    val priority: Int = CardId.getOrder(cardId)

    override fun toCardContext(src: Any?, extras: Map<String, Any>?): CardContext {
        return CardContext(Feature.ONE_B_SCORE.name, cardId, name, CardType.LOCAL, priority,
            extras = extras, any = src)
    }
}
