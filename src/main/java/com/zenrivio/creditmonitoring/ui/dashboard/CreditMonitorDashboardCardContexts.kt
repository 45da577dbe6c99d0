package com.zenrivio.creditmonitoring.ui.dashboard

import com.android.mcafee.dashboard.interfaces.CardContextAdapter
import com.android.mcafee.dashboard.model.CardContext
import com.android.mcafee.dashboard.model.CardType
import com.android.mcafee.features.Feature
import com.android.mcafee.ui.dashboard.cards.CardId

/**
 * The cards the security freeze feature puts on the dashboard. Cards the dashboard knows by id carry
 * that id; the others are named after their constant. Each card's code is its constant's name and its
 * priority is the dashboard's order of its id.
 */
enum class CreditMonitorDashboardCardContexts(val cardId: String) : CardContextAdapter {
    SECURITY_FREEZE_DISCOVER_MORE_CARD(CardId.CREDIT_FREEZE_CARD),
    SECURITY_FREEZE_PROTECTION_MENU_CARD("security_freeze_protection_menu_card"),
    SECURITY_FREEZE_UPDATE_PROTECTION_MENU_CARD("security_freeze_update_protection_menu_card");

    override fun toCardContext(src: Any?, extras: Map<String, Any>?): CardContext {
        return CardContext(Feature.APP_DEFAULT.name, cardId, name, CardType.LOCAL, CardId.getOrder(cardId),
            extras = extras, any = src)
    }
}
