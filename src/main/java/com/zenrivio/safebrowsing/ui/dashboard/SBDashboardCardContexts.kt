package com.zenrivio.safebrowsing.ui.dashboard

import com.android.mcafee.dashboard.interfaces.CardContextAdapter
import com.android.mcafee.dashboard.model.CardContext
import com.android.mcafee.dashboard.model.CardType
import com.android.mcafee.features.Feature
import com.android.mcafee.ui.dashboard.cards.CardId

/**
 * The cards the safe browsing feature puts on the dashboard. Cards the dashboard knows by id carry
 * that id; the others are named after their constant. Each card's code is its constant's name and
 * its priority is the dashboard's order of its id.
 */
enum class SBDashboardCardContexts(val cardId: String) : CardContextAdapter {
    SB_SETUP_CARD(CardId.SB_SETUP),
    SMB_SB_CARD(CardId.SMB_SAFE_BROWSING_CARD),
    SB_PROTECTION_MENU("sb_protection_menu"),
    SB_UPDATE_PROTECTION_MENU("sb_update_protection_menu");

    override fun toCardContext(src: Any?, extras: Map<String, Any>?): CardContext {
        return CardContext(Feature.SAFE_BROWSING.name, cardId, name, CardType.LOCAL, CardId.getOrder(cardId),
            extras = extras, any = src)
    }
}
