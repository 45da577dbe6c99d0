package com.zenrivio.identityinsurancerestoration.ui.dashboard

import com.android.mcafee.dashboard.interfaces.CardContextAdapter
import com.android.mcafee.dashboard.model.CardContext
import com.android.mcafee.dashboard.model.CardType
import com.android.mcafee.features.Feature
import com.android.mcafee.ui.dashboard.cards.CardId

/**
 * The cards of the identity insurance and restoration feature. Each card's id is its constant's
 * name in lower case, its code the constant's name; its priority starts at the dashboard's order of
 * its id and can be replaced by the one stored for the card.
 */
enum class IdentityInsuranceRestorationDashboardCardContexts : CardContextAdapter {
    IDENTITY_INSURANCE_RESTORATION_PROTECTION_CARD,
    IDENTITY_INSURANCE_RESTORATION_UPDATE_PROTECTION_CARD;

    val cardId: String = name.lowercase()

    var priority: Int = CardId.getOrder(cardId)

    override fun toCardContext(src: Any?, extras: Map<String, Any>?): CardContext {
        return CardContext(Feature.IDENTITY_RESTORATION.name, cardId, name, CardType.LOCAL, priority,
            extras = extras, any = src)
    }
}
