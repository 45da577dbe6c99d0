package com.zenrivio.homeprotection.dashboard

import com.android.mcafee.dashboard.interfaces.CardContextAdapter
import com.android.mcafee.dashboard.model.CardContext
import com.android.mcafee.dashboard.model.CardType
import com.android.mcafee.features.Feature
import com.android.mcafee.ui.dashboard.cards.CardId

/**
 * The cards the home protection feature puts on the dashboard, named after their constant. Each
 * card's code is its constant's name and its priority is the dashboard's order of its id.
 */
enum class HomeProtectionCardContext(val cardId: String) : CardContextAdapter {
    HOME_PROTECTION_CARD_CONTEXT("home_protection_card_context"),
    HOME_PROTECTION_MENU_CARD("home_protection_menu_card");

    override fun toCardContext(src: Any?, extras: Map<String, Any>?): CardContext {
        return CardContext(Feature.HOME_PROTECTION.name, cardId, name, CardType.LOCAL, CardId.getOrder(cardId),
            extras = extras, any = src)
    }
}
