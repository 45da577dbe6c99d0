package com.zenrivio.safewifi.ui.dashboard.cards

import com.android.mcafee.dashboard.interfaces.CardContextAdapter
import com.android.mcafee.dashboard.model.CardContext
import com.android.mcafee.dashboard.model.CardType
import com.android.mcafee.features.Feature
import com.android.mcafee.ui.dashboard.cards.CardId

/**
 * The cards the Wi-Fi feature puts on the dashboard. Cards the dashboard knows by id carry that
 * id; the others are named after their constant. Each card's code is its constant's name and its
 * priority is the dashboard's order of its id.
 */
enum class WIFIDashboardCardContext(val cardId: String) : CardContextAdapter {
    WIFI_SCAN_RECOMMENDED(CardId.SAFE_WIFI_SETUP),
    UNSAFE_WIFI_ALERT(CardId.UNSAFE_WIFI_ALERT),
    OPEN_WIFI_ALERT(CardId.OPEN_WIFI_ALERT),
    WIFI_LOCATION_PERMISSION(CardId.ADD_VPN_LOCATION_PERMISSION_CARD),
    WIFI_DISCOVER_MORE_CARD(CardId.SAFE_WIFI),
    WIFI_SCAN_SMB(CardId.SMB_SAFE_WIF_CARD),
    WIFI_PROTECTION_MENU_CARD("wifi_protection_menu_card"),
    WIFI_UPDATE_PROTECTION_MENU_CARD("wifi_update_protection_menu_card");

    override fun toCardContext(src: Any?, extras: Map<String, Any>?): CardContext {
        return CardContext(Feature.WIFI_SCAN.name, cardId, name, CardType.LOCAL, CardId.getOrder(cardId),
            extras = extras, any = src)
    }
}
