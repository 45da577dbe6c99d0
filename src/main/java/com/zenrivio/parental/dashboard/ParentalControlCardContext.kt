package com.zenrivio.parental.dashboard

import com.android.mcafee.dashboard.interfaces.CardContextAdapter
import com.android.mcafee.dashboard.model.CardContext
import com.android.mcafee.dashboard.model.CardType
import com.android.mcafee.features.Feature
import com.android.mcafee.ui.dashboard.cards.CardId

/**
 * The cards the parental control feature puts on the dashboard. Cards the dashboard knows by id carry
 * that id; the others are named after their constant. Each card's code is its constant's name and its
 * priority is the dashboard's order of its id.
 */
enum class ParentalControlCardContext(val cardId: String) : CardContextAdapter {
    PARENTAL_CONTROL_CARD_CONTEXT(CardId.PARENTAL_CONTROL),
    PARENTAL_CONTROL_MENU_CARD("parental_control_menu_card");

    override fun toCardContext(src: Any?, extras: Map<String, Any>?): CardContext {
        return CardContext(Feature.PARENTAL_CONTROL.name, cardId, name, CardType.LOCAL, CardId.getOrder(cardId),
            extras = extras, any = src)
    }
}
