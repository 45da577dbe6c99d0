package com.android.mcafee.identity.dashboard.cards

import com.android.mcafee.dashboard.interfaces.CardContextAdapter
import com.android.mcafee.dashboard.model.CardContext
import com.android.mcafee.dashboard.model.CardType
import com.android.mcafee.features.Feature
import com.android.mcafee.ui.dashboard.cards.CardId

/**
 * The cards the identity feature puts on the dashboard. Each card's id is its constant's name in
 * lower case (the dashboard's ids of the breach, e-mail verification, skipped set-up and new e-mail
 * cards), its code the constant's name, its priority the dashboard's order of its id.
 */
enum class IdentityDashboardCardContexts : CardContextAdapter {
    ACCOUNT_BREACHED,
    EMAIL_VERIFICATION_BREACHES_FOUND,
    EMAIL_VERIFICATION_NO_BREACHES_FOUND,
    ONBOARD_DWS_SKIPPED,
    MONITOR_NEW_EMAIL,
    IDENTITY_PROTECTION_CARD,
    IDENTITY_UPDATE_PROTECTION_CARD,
    IDENTITY_DISCOVER_MORE_CARD,
    SMB_IDENTITY_PROTECTION;

    override fun toCardContext(src: Any?, extras: Map<String, Any>?): CardContext {
        val cardId = name.lowercase()
        return CardContext(Feature.EMAIL_MONITORING.name, cardId, name, CardType.LOCAL, CardId.getOrder(cardId),
            extras = extras, any = src)
    }
}
