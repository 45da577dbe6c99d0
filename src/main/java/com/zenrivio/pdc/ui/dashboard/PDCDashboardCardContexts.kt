package com.zenrivio.pdc.ui.dashboard

import com.android.mcafee.dashboard.interfaces.CardContextAdapter
import com.android.mcafee.dashboard.model.CardContext
import com.android.mcafee.dashboard.model.CardType
import com.android.mcafee.features.Feature

/**
 * The cards of the personal data cleanup feature. The set-up card's priority can be replaced by the
 * one stored for it when the card is built.
 */
internal enum class PDCDashboardCardContexts(
    val featureName: String,
    val cardId: String,
    val cardCode: String,
    val cardType: CardType,
    var priority: Int
) : CardContextAdapter {
    PROTECTION_MENU_CARD(Feature.PERSONAL_DATA_CLEANUP.name, "pdc_protection_menu_card", "PDCLOCAL1", CardType.LOCAL, 1),
    UPDATE_PROTECTION_MENU_CARD(Feature.PERSONAL_DATA_CLEANUP.name, "pdc_update_protection_menu_card", "PDCLOCAL2", CardType.LOCAL, 1),
    DISCOVER_MORE_CARD(Feature.PERSONAL_DATA_CLEANUP.name, "pdc_discover_more_card", "PDCLOCAL3", CardType.LOCAL, 1),
    SETUP_FEATURE_CARD(Feature.PERSONAL_DATA_CLEANUP.name, "pdc_setup_feature_card", "PDCLOCAL4", CardType.LOCAL, 300),
    MANUAL_EXPOSED_FEATURE_CARD(Feature.PERSONAL_DATA_CLEANUP.name, "pdc_exposed_feature_card", "PDCLOCAL5", CardType.LOCAL, 300),
    ADD_MORE_INFO_FEATURE_CARD(Feature.PERSONAL_DATA_CLEANUP.name, "pdc_add_more_info_feature_card", "PDCLOCAL6", CardType.LOCAL, 300);

    override fun toCardContext(src: Any?, extras: Map<String, Any>?): CardContext {
        return CardContext(featureName, cardId, cardCode, cardType, priority, extras = extras, any = src)
    }
}
