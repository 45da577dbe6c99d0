package com.zenrivio.vsm.ui.dashboard.cards

import com.android.mcafee.dashboard.interfaces.CardContextAdapter
import com.android.mcafee.dashboard.model.CardContext
import com.android.mcafee.dashboard.model.CardType
import com.android.mcafee.features.Feature
import com.android.mcafee.ui.dashboard.cards.CardId

/**
 * The cards the scan feature puts on the dashboard. Cards the dashboard knows by id carry that id;
 * the others are named after their constant. Each card's code is its constant's name and its
 * priority is the dashboard's order of its id.
 */
enum class VSMDashboardCardContexts(val cardId: String) : CardContextAdapter {
    AV_SCAN_NOT_DONE_FEATURE_CARD(CardId.VSM_SCAN_NOT_DONE),
    AV_THREAT_DETECTED_FEATURE_CARD(CardId.RESOLVE_THREATS),
    AV_SMB_CARD(CardId.SMB_AV_CARD),
    AV_PROTECTION_MENU_CARD("av_protection_menu_card"),
    AV_UPDATE_PROTECTION_MENU_CARD("av_update_protection_menu_card");

    override fun toCardContext(src: Any?, extras: Map<String, Any>?): CardContext {
        return CardContext(Feature.ANTIVIRUS.name, cardId, name, CardType.LOCAL, CardId.getOrder(cardId),
            extras = extras, any = src)
    }

    fun toCardContext(): CardContext = toCardContext(null)
}
