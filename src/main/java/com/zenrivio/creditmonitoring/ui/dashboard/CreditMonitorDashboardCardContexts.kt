package com.zenrivio.creditmonitoring.ui.dashboard

import com.android.mcafee.dashboard.interfaces.CardContextAdapter
import com.android.mcafee.dashboard.model.CardContext
import com.android.mcafee.dashboard.model.CardType
import com.android.mcafee.features.Feature

/**
 * Card contexts of the security freeze dashboard cards; like the builder, they report
 * Feature.APP_DEFAULT and are local cards.
 */
internal enum class CreditMonitorDashboardCardContexts(
    val featureName: String,
    val cardId: String,
    val cardCode: String,
    val cardType: CardType,
    val priority: Int
) : CardContextAdapter {
    SECURITY_FREEZE_PROTECTION_MENU_CARD(
        featureName = Feature.APP_DEFAULT.name,
        cardId = "security_freeze_protection_menu_card",
        cardCode = "SFLOCAL1",
        cardType = CardType.LOCAL,
        priority = 1
    ),
    SECURITY_FREEZE_UPDATE_PROTECTION_MENU_CARD(
        featureName = Feature.APP_DEFAULT.name,
        cardId = "security_freeze_update_protection_menu_card",
        cardCode = "SFLOCAL2",
        cardType = CardType.LOCAL,
        priority = 1
    ),
    SECURITY_FREEZE_DISCOVER_MORE_CARD(
        featureName = Feature.APP_DEFAULT.name,
        cardId = "security_freeze_discover_more_card",
        cardCode = "SFLOCAL3",
        cardType = CardType.LOCAL,
        priority = 1
    );

    override fun toCardContext(src: Any?, extras: Map<String, *>?): CardContext {
        return CardContext(featureName, cardId, cardCode, cardType, priority, extras = extras, any = src)
    }
}
